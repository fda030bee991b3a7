/*
 * Holds one program's configuration as plain fields plus nested Parcelable record types, so it can
 * be passed between Android components as a Parcel. Each type writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in exactly the same order, so those two methods of
 * a type must always change together. The outer object nests the others: lists of module configs,
 * thresholds and banners, each banner holding one BannerAction, and a single Version. A static
 * field keeps one shared instance for the whole process, read through getProgramConfiguration or
 * getInstance and replaced through setProgramConfiguration.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProgramConfiguration implements Parcelable {

    /**
     * Android finds this field by its name CREATOR to rebuild the class from a parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ProgramConfiguration> CREATOR = new Parcelable.Creator<ProgramConfiguration>() {
        @Override
        public ProgramConfiguration createFromParcel(Parcel in) {
            return new ProgramConfiguration(in);
        }

        @Override
        public ProgramConfiguration[] newArray(int size) {
            return new ProgramConfiguration[size];
        }
    };
    /**
     * Process-wide shared instance, null until setProgramConfiguration or getInstance assigns it.
     * Being static, it is not written to the parcel, and rebuilding a copy from a parcel does not
     * replace it.
     */
    private static ProgramConfiguration programConfiguration;
    /**
     * Fields are package-private, so code in this package can read and write them without going
     * through the accessors.
     */
    String ProgramType;
    String ProgramDescription;
    String EncryptionType;
    String ProgramId;
    String ProgramName;
    String Description;
    String ProgramCode;
    String CreatedDate;
    String OrderProgramCode;
    double RedemptionPointRate;
    /**
     * ProgramBins and ChildPrograms are parcelled as string lists; a null list is written as a
     * marker and comes back null, not empty.
     */
    ArrayList<String> ProgramBins;
    ArrayList<String> ChildPrograms;
    /**
     * The three object lists go through writeList, which records each element's class name so
     * readArrayList can find that class's CREATOR; any element placed in them must therefore be
     * Parcelable.
     */
    ArrayList<ProgramModuleConfigs> ProgramModuleConfigs;
    ArrayList<ProgramThresholds> ProgramThresholds;
    ArrayList<Banners> Banners;
    Version Version;

    /**
     * Leaves every reference field null and the rate at 0.0; getInstance uses it to create the
     * empty shared object.
     */
    public ProgramConfiguration() {
    }

    /**
     * Rebuilds the object from a parcel filled by writeToParcel. Reads must follow the same order
     * and types as the writes: swapping two string reads silently exchanges their values, while a
     * misplaced double or list read shifts every later read and corrupts the rest.
     */
    protected ProgramConfiguration(Parcel in) {
        ProgramType = in.readString();
        ProgramDescription = in.readString();
        EncryptionType = in.readString();
        ProgramId = in.readString();
        ProgramName = in.readString();
        Description = in.readString();
        ProgramCode = in.readString();
        CreatedDate = in.readString();
        OrderProgramCode = in.readString();
        RedemptionPointRate = in.readDouble();
        ProgramBins = in.createStringArrayList();
        ChildPrograms = in.createStringArrayList();
        // readArrayList needs a class loader that can see the nested types, because each element
        // is resolved from the class name that writeList stored.
        ProgramModuleConfigs = in.readArrayList(com.talletor.common.model.ProgramConfiguration.ProgramModuleConfigs.class.getClassLoader());
        ProgramThresholds = in.readArrayList(com.talletor.common.model.ProgramConfiguration.ProgramThresholds.class.getClassLoader());
        Banners = in.readArrayList(com.talletor.common.model.ProgramConfiguration.Banners.class.getClassLoader());
        // A null Version was written by writeParcelable as a null marker and reads back as null.
        Version = in.readParcelable(com.talletor.common.model.ProgramConfiguration.Version.class.getClassLoader());
    }

    /**
     * Returns the shared instance as is, which is null if nothing has set it yet; use getInstance
     * when a non-null object is needed.
     */
    public static ProgramConfiguration getProgramConfiguration() {
        return programConfiguration;
    }

    /**
     * Replaces the shared instance for all callers; passing null clears it, and the next
     * getInstance call then creates an empty one.
     */
    public static void setProgramConfiguration(ProgramConfiguration programConfiguration) {
        ProgramConfiguration.programConfiguration = programConfiguration;
    }

    /**
     * Lazily creates the shared instance: the first call with nothing set stores and returns a new
     * empty object, and later calls return that same object until setProgramConfiguration replaces
     * it.
     */
    public static ProgramConfiguration getInstance() {
        if (programConfiguration == null)
            programConfiguration = new ProgramConfiguration();

        return programConfiguration;
    }

    public com.talletor.common.model.ProgramConfiguration.Version getVersion() {
        return Version;
    }

    public void setVersion(com.talletor.common.model.ProgramConfiguration.Version version) {
        Version = version;
    }

    /**
     * Like the other list getters, returns the stored list itself, so changes made by the caller
     * show in this object and in any later parcel.
     */
    public ArrayList<com.talletor.common.model.ProgramConfiguration.Banners> getBanners() {
        return Banners;
    }

    public void setBanners(ArrayList<com.talletor.common.model.ProgramConfiguration.Banners> banners) {
        Banners = banners;
    }

    public String getProgramType() {
        return ProgramType;
    }

    public void setProgramType(String programType) {
        ProgramType = programType;
    }

    public String getProgramDescription() {
        return ProgramDescription;
    }

    public void setProgramDescription(String programDescription) {
        ProgramDescription = programDescription;
    }

    public String getEncryptionType() {
        return EncryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        EncryptionType = encryptionType;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getProgramCode() {
        return ProgramCode;
    }

    public void setProgramCode(String programCode) {
        ProgramCode = programCode;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getOrderProgramCode() {
        return OrderProgramCode;
    }

    public void setOrderProgramCode(String orderProgramCode) {
        OrderProgramCode = orderProgramCode;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    public ArrayList<com.talletor.common.model.ProgramConfiguration.ProgramThresholds> getProgramThresholds() {
        return ProgramThresholds;
    }

    public void setProgramThresholds(ArrayList<com.talletor.common.model.ProgramConfiguration.ProgramThresholds> programThresholds) {
        ProgramThresholds = programThresholds;
    }

    public ArrayList<String> getProgramBins() {
        return ProgramBins;
    }

    public void setProgramBins(ArrayList<String> programBins) {
        ProgramBins = programBins;
    }

    public ArrayList<String> getChildPrograms() {
        return ChildPrograms;
    }

    public void setChildPrograms(ArrayList<String> childPrograms) {
        ChildPrograms = childPrograms;
    }

    public ArrayList<ProgramModuleConfigs> getProgramModuleConfigs() {
        return ProgramModuleConfigs;
    }

    public void setProgramModuleConfigs(ArrayList<ProgramModuleConfigs> programModuleConfigs) {
        ProgramModuleConfigs = programModuleConfigs;
    }

    /**
     * 0 means none of the parcelled contents are file descriptors; each nested type returns the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads: nine strings, one double, two string
     * lists, three generic lists, then the Version with its class name. flags are passed on to the
     * nested Version write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProgramType);
        dest.writeString(ProgramDescription);
        dest.writeString(EncryptionType);
        dest.writeString(ProgramId);
        dest.writeString(ProgramName);
        dest.writeString(Description);
        dest.writeString(ProgramCode);
        dest.writeString(CreatedDate);
        dest.writeString(OrderProgramCode);
        dest.writeDouble(RedemptionPointRate);
        dest.writeStringList(ProgramBins);
        dest.writeStringList(ChildPrograms);
        dest.writeList(ProgramModuleConfigs);
        dest.writeList(ProgramThresholds);
        dest.writeList(Banners);
        dest.writeParcelable(Version, flags);

    }

    /**
     * One key/value entry tied to a module, carried as four strings; it is the only nested type
     * with a public no-argument constructor.
     */
    public static class ProgramModuleConfigs implements Parcelable {

        public static final Parcelable.Creator<ProgramModuleConfigs> CREATOR = new Parcelable.Creator<ProgramModuleConfigs>() {
            @Override
            public ProgramModuleConfigs createFromParcel(Parcel in) {
                return new ProgramModuleConfigs(in);
            }

            @Override
            public ProgramModuleConfigs[] newArray(int size) {
                return new ProgramModuleConfigs[size];
            }
        };
        String ModuleId;
        String ModuleName;
        String ConfigKey;
        String ConfigValue;

        public ProgramModuleConfigs() {
        }

        /**
         * Reads ModuleId, ModuleName, ConfigKey and ConfigValue in the order writeToParcel writes
         * them.
         */
        protected ProgramModuleConfigs(Parcel in) {
            ModuleId = in.readString();
            ModuleName = in.readString();
            ConfigKey = in.readString();
            ConfigValue = in.readString();
        }

        public String getModuleId() {
            return ModuleId;
        }

        public void setModuleId(String moduleId) {
            ModuleId = moduleId;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            ModuleName = moduleName;
        }

        public String getConfigKey() {
            return ConfigKey;
        }

        public void setConfigKey(String configKey) {
            ConfigKey = configKey;
        }

        public String getConfigValue() {
            return ConfigValue;
        }

        public void setConfigValue(String configValue) {
            ConfigValue = configValue;
        }

        /**
         * Static accessor returning the same CREATOR object the framework finds by field name.
         */
        public static Creator<ProgramModuleConfigs> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ModuleId);
            dest.writeString(ModuleName);
            dest.writeString(ConfigKey);
            dest.writeString(ConfigValue);
        }
    }

    /**
     * A typed threshold with a description and an int Value. It has only the protected Parcel
     * constructor, so code outside the package that does not subclass it gets instances through
     * CREATOR.
     */
    public static class ProgramThresholds implements Parcelable {

        public static final Parcelable.Creator<ProgramThresholds> CREATOR = new Parcelable.Creator<ProgramThresholds>() {
            @Override
            public ProgramThresholds createFromParcel(Parcel in) {
                return new ProgramThresholds(in);
            }

            @Override
            public ProgramThresholds[] newArray(int size) {
                return new ProgramThresholds[size];
            }
        };
        String ThresholdType;
        String Description;
        int Value;

        protected ProgramThresholds(Parcel in) {
            ThresholdType = in.readString();
            Description = in.readString();
            // Value travels as a 32-bit int, so it keeps the full int range.
            Value = in.readInt();
        }

        public String getThresholdType() {
            return ThresholdType;
        }

        public void setThresholdType(String thresholdType) {
            ThresholdType = thresholdType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int value) {
            Value = value;
        }

        /**
         * Unlike the other nested types, this accessor is an instance method, so a
         * ProgramThresholds object is needed to call it.
         */
        public Creator<ProgramThresholds> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ThresholdType);
            dest.writeString(Description);
            dest.writeInt(Value);
        }
    }

    /**
     * Two version strings, a message, a device type and two flags; like ProgramThresholds, it has
     * only the Parcel constructor.
     */
    public static class Version implements Parcelable {

        public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
            @Override
            public Version createFromParcel(Parcel in) {
                return new Version(in);
            }

            @Override
            public Version[] newArray(int size) {
                return new Version[size];
            }
        };
        String CurrentVersion;
        String ForceUpdateVersion;
        String Message;
        String DeviceType;
        boolean IsForceUpdate;
        boolean IsDownTime;

        protected Version(Parcel in) {
            CurrentVersion = in.readString();
            ForceUpdateVersion = in.readString();
            Message = in.readString();
            DeviceType = in.readString();
            // Each boolean travels as one byte and any non-zero byte reads as true, so true
            // written as 1 reads back true and false written as 0 reads back false.
            IsForceUpdate = in.readByte() != 0;
            IsDownTime = in.readByte() != 0;
        }

        public String getCurrentVersion() {
            return CurrentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            CurrentVersion = currentVersion;
        }

        public String getForceUpdateVersion() {
            return ForceUpdateVersion;
        }

        public void setForceUpdateVersion(String forceUpdateVersion) {
            ForceUpdateVersion = forceUpdateVersion;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String deviceType) {
            DeviceType = deviceType;
        }

        public boolean isForceUpdate() {
            return IsForceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            IsForceUpdate = forceUpdate;
        }

        public boolean isDownTime() {
            return IsDownTime;
        }

        public void setDownTime(boolean downTime) {
            IsDownTime = downTime;
        }

        public static Creator<Version> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CurrentVersion);
            dest.writeString(ForceUpdateVersion);
            dest.writeString(Message);
            dest.writeString(DeviceType);
            // Written in the order the constructor reads, IsForceUpdate first and then IsDownTime;
            // reversing one side would swap the two flags.
            dest.writeByte((byte) (IsForceUpdate ? 1 : 0));
            dest.writeByte((byte) (IsDownTime ? 1 : 0));
        }
    }

    /**
     * One banner: a category code, a URL string and an optional BannerAction parcelled as its own
     * Parcelable.
     */
    public static class Banners implements Parcelable {

        public static final Parcelable.Creator<Banners> CREATOR = new Parcelable.Creator<Banners>() {
            @Override
            public Banners createFromParcel(Parcel in) {
                return new Banners(in);
            }

            @Override
            public Banners[] newArray(int size) {
                return new Banners[size];
            }
        };
        String BannerCategoryCode;
        String BannerURL;
        com.talletor.common.model.ProgramConfiguration.Banners.BannerAction BannerAction;

        protected Banners(Parcel in) {
            BannerCategoryCode = in.readString();
            BannerURL = in.readString();
            // The class loader lets readParcelable resolve the BannerAction class name stored by
            // writeParcelable; an action that was null when written reads back as null.
            BannerAction = in.readParcelable(BannerAction.class.getClassLoader());
        }

        public String getBannerCategoryCode() {
            return BannerCategoryCode;
        }

        public void setBannerCategoryCode(String bannerCategoryCode) {
            BannerCategoryCode = bannerCategoryCode;
        }

        public String getBannerURL() {
            return BannerURL;
        }

        public void setBannerURL(String bannerURL) {
            BannerURL = bannerURL;
        }

        public com.talletor.common.model.ProgramConfiguration.Banners.BannerAction getBannerAction() {
            return BannerAction;
        }

        public void setBannerAction(com.talletor.common.model.ProgramConfiguration.Banners.BannerAction bannerAction) {
            BannerAction = bannerAction;
        }

        public static Creator<Banners> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BannerCategoryCode);
            dest.writeString(BannerURL);
            // Writes the action's class name and contents, or a null marker when no action is set.
            dest.writeParcelable(BannerAction, flags);
        }

        /**
         * Code and Value string pair attached to a banner, parcelled as two strings in the order
         * they are declared.
         */
        public static class BannerAction implements Parcelable {

            public static final Parcelable.Creator<BannerAction> CREATOR = new Parcelable.Creator<BannerAction>() {
                @Override
                public BannerAction createFromParcel(Parcel in) {
                    return new BannerAction(in);
                }

                @Override
                public BannerAction[] newArray(int size) {
                    return new BannerAction[size];
                }
            };
            String Code;
            String Value;

            protected BannerAction(Parcel in) {
                Code = in.readString();
                Value = in.readString();
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }

            public static Creator<BannerAction> getCREATOR() {
                return CREATOR;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Code);
                dest.writeString(Value);
            }
        }
    }
}
