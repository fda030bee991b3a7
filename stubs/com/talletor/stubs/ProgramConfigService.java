package com.talletor.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the backend's program configuration service: POST /V2/ProgramConfiguration
 * {CurrentVersion} answers the stored configuration (module configs, banners, point rate) and a
 * Version whose IsForceUpdate says whether the caller's version is below the stored
 * forceUpdateVersion and whose IsDownTime is the stored down-time switch.
 */
public class ProgramConfigService {

    public static void register(BackendServer s) {
        s.route("POST", "/V2/ProgramConfiguration", call -> {
            Backend.ProgramConfig config = call.backend.config;
            synchronized (config) {
                String callerVersion = call.str("CurrentVersion");
                boolean forceUpdate = callerVersion == null
                        || compareVersions(callerVersion, config.forceUpdateVersion) < 0;
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("CurrentVersion", config.currentVersion);
                version.put("ForceUpdateVersion", config.forceUpdateVersion);
                version.put("Message", config.downTime ? config.downTimeMessage
                        : forceUpdate ? config.updateMessage : "");
                version.put("DeviceType", "Android");
                version.put("IsForceUpdate", forceUpdate);
                version.put("IsDownTime", config.downTime);

                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ProgramId", BackendServer.PROGRAM_ID);
                data.put("ProgramName", config.programName);
                data.put("RedemptionPointRate", config.redemptionPointRate);
                data.put("ProgramModuleConfigs", new ArrayList<>(config.moduleConfigs));
                data.put("Banners", new ArrayList<>(config.banners));
                data.put("ProgramBins", new ArrayList<String>());
                data.put("ChildPrograms", new ArrayList<String>());
                data.put("Version", version);
                return data;
            }
        });
    }

    /** Compares dotted versions number by number ("2.10" is above "2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
