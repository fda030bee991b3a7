/*
 * Keeps the app's session data in CommonPreference storage. Application data, recharge history,
 * configuration and merchandise categories are stored as Gson JSON strings, while topics and the
 * cart count are stored as plain values. Most methods are static and read or write the store
 * directly. getInstance hands out the single SessionManager and reassigns the shared preferences
 * field on every call. resetSession clears the store, but it first reads a few values and the
 * category list, then writes them back.
 */
package com.talletor.member;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.recharge.model.RechargeHistoryModel;
import com.talletor.utility.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SessionManager {
    private static SessionManager instance;

    private static CommonPreference preferences;
    public static String applicationDataKey = "ApplicationData";
    public static String configurationDataKey = "ConfigurationData";
    public static String rechargeDataKey = "RechargeData";

    public static String merchandiseCategoriesKey = "MERCHANDISE_CATEGORIES_LIST";

    private SessionManager() {
    }


    /**
     * The instance is created on the first call only, but preferences is replaced with a new
     * CommonPreference on every call. Since the constructor is private, preferences is already set
     * whenever resetSession runs.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        preferences = new CommonPreference();
        return instance;
    }


    public static void saveApplicationData(ApplicationDataModel applicationData) {
        Gson gson = new Gson();

        String ApplicationDataJSON = gson.toJson(applicationData);
        CommonPreference.saveString(applicationDataKey, ApplicationDataJSON);
    }


    /**
     * Parses the stored JSON into an ApplicationDataModel. When Validation.isNullOrEmpty holds for
     * the stored string, a new empty model is returned instead of null.
     */
    public static ApplicationDataModel getApplicationData() {
        if (!Validation.isNullOrEmpty(CommonPreference.readString(applicationDataKey))) {
            Gson gson = new Gson();
            return gson.fromJson(CommonPreference.readString(applicationDataKey), ApplicationDataModel.class);
        } else {
            return new ApplicationDataModel();
        }
    }

    public static RechargeHistoryModel getRechargeHistory() {
        if (!Validation.isNullOrEmpty(CommonPreference.readString(rechargeDataKey))) {
            Gson gson = new Gson();
            return gson.fromJson(CommonPreference.readString(rechargeDataKey), RechargeHistoryModel.class);
        } else {
            return new RechargeHistoryModel();
        }
    }

    /**
     * The values to keep are read before clearAll, because clearAll wipes them. After the tokens
     * are cleared, they are written back, and is_dialog_shown is set to true whatever it was
     * before.
     */
    public final void resetSession(Context mContext) {
        if (preferences != null) {
            boolean is_dc_selected = CommonPreference.readBoolean("is_dc_selected");
            String notificationArray = CommonPreference.readString("notificationArray");

            List<Group> merchandiseCategories = getMerchandiseCategories();

            CommonPreference.clearAll();
            new TokenOperator(mContext);
            TokenOperator.clearTokens();

            CommonPreference.saveBoolean("is_dc_selected", is_dc_selected);
            CommonPreference.saveBoolean("is_dialog_shown", true);
            CommonPreference.saveString("notificationArray", notificationArray);
            saveMerchandiseCategories(merchandiseCategories);
        }
    }

    public static void saveTopics(ArrayList<String> topics) {
        CommonPreference.saveString("topics", topics.toString());
    }


    public static ArrayList<String> getTopics() {
        // Undoes the List.toString format that saveTopics stores: for [news, offers], the brackets
        // are stripped and the text is split on comma-space, giving news and offers. An empty list
        // saved as [] comes back as a list holding one empty string. A topic containing a
        // comma-space or a bracket does not come back unchanged.
        String[] tempArray = CommonPreference.readString("topics").replace("[", "").replace("]", "").split(", ");
        return new ArrayList<String>(Arrays.asList(tempArray));
    }

    public static void saveCartCount(int count) {
        CommonPreference.saveInt("cartCount", count);
    }


    public static int getCartCount() {
        return CommonPreference.readInt("cartCount");
    }

    public static void saveConfiguration(ArrayList<ProgramConfiguration.ProgramModuleConfigs> configurationModels) {
        Gson gson = new Gson();

        String ConfiguarationJSON = gson.toJson(configurationModels);
        CommonPreference.saveString(configurationDataKey, ConfiguarationJSON);
    }

    /**
     * Unlike getApplicationData, this returns null when nothing is stored, so callers must check
     * for null. The TypeToken gives Gson the element type of the list.
     */
    public final ArrayList<ProgramConfiguration.ProgramModuleConfigs> getConfiguration() {
        if (!Validation.isNullOrEmpty(CommonPreference.readString(configurationDataKey))) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ProgramConfiguration.ProgramModuleConfigs>>() {
            }.getType();
            return gson.fromJson(CommonPreference.readString(configurationDataKey), listType);
        } else {
            return null;
        }
    }

    private static void saveMerchandiseCategories(List<Group> groups) {
        Gson gson = new Gson();
        // A null list leaves the stored value as it was.
        if (groups != null) {
            String categoriesJSONArray = gson.toJson(groups);
            CommonPreference.saveString(merchandiseCategoriesKey, categoriesJSONArray);
        }
    }

    private List<Group> getMerchandiseCategories() {
        List<Group> groups;
        if (!Validation.isNullOrEmpty(CommonPreference.readString(merchandiseCategoriesKey))) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Group>>() {
            }.getType();
            groups = gson.fromJson(CommonPreference.readString(merchandiseCategoriesKey), listType);
        } else {
            groups = new ArrayList<>();
        }
        return groups;
    }
}
