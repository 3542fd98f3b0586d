/*
 * Holds a small set of app-wide settings in memory: an install id, whether the navigation drawer
 * was opened, the last main function, the user's profile and the last app-update check. A private
 * file mirrors them through FileUtils. The constructor loads the file through the callback, which
 * either reads each value in a fixed order or falls back to defaults. Setters rewrite the whole
 * set asynchronously after a change. Public accessors are synchronized on the instance, and the
 * same instance is the lock handed to the file helper. Referrer data is read from its own
 * ".referrer" file instead.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.utils.AppUtils;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CountryUtils;

import java.io.FileInputStream;
import java.security.SecureRandom;
import java.util.UUID;

import md.svs.app.R;

import org.joda.time.DateTime;

public class CommonDb {
    private final Context context;
    private final GlobalContext gct;

    /**
     * Takes this instance as its lock through getLock, the same monitor the synchronized methods
     * hold; this field initializer runs before the constructor body.
     */
    private final FileUtils.FileObjsStaticInfo info = new FileUtils.FileObjsStaticInfo(getLock(), "CommonDb.obj", 8, false);

    /**
     * Final and built from two empty strings; writeObjects stores its partner and marker, while
     * getReferrerInfo reads the ".referrer" file instead.
     */
    private final ReferrerInfo referrerInfo = new ReferrerInfo("", "");
    /**
     * Filled by readObjects or resetInstallId; after loading it is never left empty.
     */
    private String installId = "";
    private boolean didUserOpenNavigationDrawer;
    /**
     * Holds a view id resource; the file stores a small code in its place (see writeObjects), so
     * stored data does not depend on generated resource id values.
     */
    private int lastMainFuncId = R.id.btn_bus;
    private UserInfo userInfo = UserInfo.DEFAULT;
    private AppUpdateCheck appUpdateCheck = AppUpdateCheck.DEFAULT;

    public CommonDb(GlobalContext gct) {
        this.context = gct.getAndroidContext();
        this.gct = gct;

        // Loads synchronously; fileObjsCallback is already initialized here because all field
        // initializers run before the constructor body.
        FileUtils.readObjsFromFile(context, info, fileObjsCallback);
    }

    /**
     * Rewrites every stored value, not only the one that changed, without blocking the caller.
     */
    private void flushAsync() {
        FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
    }

    public synchronized void setDidUserOpenNavigationDrawer(boolean didUserOpenNavigationDrawer) {
        // Writing only on a real change avoids rewriting the file for repeated identical calls.
        if (this.didUserOpenNavigationDrawer != didUserOpenNavigationDrawer) {
            this.didUserOpenNavigationDrawer = didUserOpenNavigationDrawer;
            flushAsync();
        }
    }

    public synchronized int getLastMainFuncId() {
        return lastMainFuncId;
    }

    public synchronized void setLastMainFuncId(int lastMainFuncId) {
        if (this.lastMainFuncId != lastMainFuncId) {
            this.lastMainFuncId = lastMainFuncId;
            flushAsync();
        }
    }

    /**
     * Returns the stored mutable instance itself, not a copy.
     */
    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        // Edit a copy from getCopy and pass that; an instance from getUserInfo changed in place
        // compares equal to itself here, and the write is skipped.
        if (!this.userInfo.equals(userInfo)) {
            this.userInfo = userInfo;
            flushAsync();
        }
    }

    public synchronized AppUpdateCheck getAppUpdateCheck() {
        return appUpdateCheck;
    }

    /**
     * Reads the file byte by byte, casting each byte to a char, then splits on ";" into partner
     * and marker. "abc;42" gives ("abc", "42"). "abc" or "abc;" splits into one element (split
     * drops trailing empties), so index 1 throws and the catch returns an empty ReferrerInfo, as
     * it does for a missing file.
     */
    public synchronized ReferrerInfo getReferrerInfo() {
        try (FileInputStream inputStream = gct.getAndroidContext().openFileInput(".referrer")) {
            int character;
            StringBuilder res = new StringBuilder();

            while ((character = inputStream.read()) != -1) {
                res.append((char) character);
            }

            String [] resArr = res.toString().split(";");
            return new ReferrerInfo(resArr[0], resArr[1]);
        } catch (Exception e) {
            return new ReferrerInfo("", "");
        }
    }

    public synchronized void setAppUpdateCheck(String msg, int availVersionCode) {
        // The message is shown only for a newer version with non-empty text: installed 40 with
        // available 41 and "Update" gives true, while available 40 gives false.
        boolean showMsg = availVersionCode > AppUtils.getAppVersionCode(context) && !TextUtils.isEmpty(msg);
        // Stamped with the current time and flushed on every call, even when nothing differs from
        // the stored check.
        this.appUpdateCheck = new AppUpdateCheck(System.currentTimeMillis(), msg, availVersionCode, showMsg);
        flushAsync();
    }

    public synchronized void ignoreCurrAppUpdate() {
        // Only the flag is cleared; time, message and version stay, so this offer stays dismissed
        // until setAppUpdateCheck computes showMsg again.
        if (appUpdateCheck.getShowMsg()) {
            appUpdateCheck = appUpdateCheck.cloneWithShowMsg();
            flushAsync();
        }
    }

    /**
     * Immutable record of the last update check; save and the reading constructor must keep the
     * same field order.
     */
    public static class AppUpdateCheck extends ApiBase.ApiParcelable {
        /**
         * One day, 86,400,000 milliseconds.
         */
        public static final long MIN_APP_UPDATE_CHECK_INTERVAL = DateUtils.DAY_IN_MILLIS;
        public static final ApiBase.ApiCreator<AppUpdateCheck> CREATOR = new ApiBase.ApiCreator<AppUpdateCheck>() {
            public AppUpdateCheck create(ApiDataIO.ApiDataInput in) {
                return new AppUpdateCheck(in);
            }
            public AppUpdateCheck[] newArray(int size) {
                return new AppUpdateCheck[size];
            }
        };

        /**
         * A zero timestamp and version with no message to show.
         */
        static final AppUpdateCheck DEFAULT = new AppUpdateCheck(0, "", 0, false);

        private final long timeStamp;
        private final String msg;
        private final int availVersionCode;
        private final boolean showMsg;

        AppUpdateCheck(long timeStamp, String msg, int availVersionCode, boolean showMsg) {
            this.timeStamp = timeStamp;
            this.msg = msg;
            this.availVersionCode = availVersionCode;
            this.showMsg = showMsg;
        }

        /**
         * Reads in the exact order save writes: time, message, version, flag.
         */
        AppUpdateCheck(ApiDataIO.ApiDataInput in) {
            this.timeStamp = in.readLong();
            this.msg = in.readString();
            this.availVersionCode = in.readInt();
            this.showMsg = in.readBoolean();
        }

        public void save(ApiDataIO.ApiDataOutput out, int flags) {
            out.write(timeStamp);
            out.write(msg);
            out.write(availVersionCode);
            out.write(showMsg);
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getMsg() {
            return msg;
        }

        int getAvailVersionCode() {
            return availVersionCode;
        }

        public boolean getShowMsg() {
            return showMsg;
        }

        /**
         * Returns a copy with showMsg set to false and every other field unchanged.
         */
        AppUpdateCheck cloneWithShowMsg() {
            return new AppUpdateCheck(timeStamp, msg, availVersionCode, false);
        }
    }

    /**
     * Mutable profile record; saved and read field by field, with id last.
     */
    public static class UserInfo  extends ApiBase.ApiParcelable {
        public static final ApiBase.ApiCreator<UserInfo> CREATOR = new ApiBase.ApiCreator<UserInfo>() {
            public UserInfo create(ApiDataIO.ApiDataInput in) {
                return new UserInfo(in);
            }
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };

        /**
         * Shared static instance; because UserInfo has setters, change a copy from getCopy rather
         * than this object. Citizenship is null here, which save allows through writeOpt.
         */
        public static final UserInfo DEFAULT = new UserInfo("","","","", TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC, ApiEnums.ApiDocType.UNDEFINED,"", TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC, null, ApiEnums.ApiGender.UNDEFINED,"", "", "", "");

        private String id;
        private String name;
        private String surname;
        private String middlename;
        private DateTime birthDay;
        private ApiEnums.ApiDocType docType;
        private String docNumber;
        private DateTime docExpireDate;
        private CountryUtils.Country citizenship;
        private ApiEnums.ApiGender gender;
        private String phoneCountryCode;
        private String phone;
        private String email;
        private String cardNumber;

        /**
         * Field-by-field copy; the new object shares the same field references.
         */
        public UserInfo getCopy() {
            return new UserInfo(id, name, surname, middlename, birthDay, docType, docNumber, docExpireDate, citizenship, gender, phoneCountryCode, phone, email, cardNumber);
        }

        public UserInfo(String id, String name, String surname, String middlename, DateTime birthDay, ApiEnums.ApiDocType docType, String docNumber, DateTime docExpireDate, CountryUtils.Country citizenship, ApiEnums.ApiGender gender, String phoneCountryCode, String phone, String email, String cardNumber) {
            this.id = id;
            this.name = name;
            this.surname = surname;
            this.middlename = middlename;
            this.birthDay = birthDay;
            this.docType = docType;
            this.docNumber = docNumber;
            this.docExpireDate = docExpireDate;
            this.citizenship = citizenship;
            this.gender = gender;
            this.phoneCountryCode = phoneCountryCode;
            this.phone = phone;
            this.email = email;
            this.cardNumber = cardNumber;
        }

        /**
         * Must follow save's order exactly, id last; changing one without the other misreads every
         * stored file.
         */
        UserInfo(ApiDataIO.ApiDataInput in) {
            this.name = in.readString();
            this.surname = in.readString();
            this.middlename = in.readString();
            this.birthDay = in.readDateTime();
            this.docType = in.readObject(ApiEnums.ApiDocType.CREATOR);
            this.docNumber = in.readString();
            this.docExpireDate = in.readDateTime();
            this.citizenship = in.readOptObject(CountryUtils.Country.CREATOR);
            this.gender = in.readObject(ApiEnums.ApiGender.CREATOR);
            this.phoneCountryCode = in.readString();
            this.phone = in.readString();
            this.email = in.readString();
            this.cardNumber = in.readString();
            this.id = in.readString();
        }

        public void save(ApiDataIO.ApiDataOutput out, int flags) {
            out.write(name);
            out.write(surname);
            out.write(middlename);
            out.write(birthDay);
            out.write(docType, flags);
            out.write(docNumber);
            out.write(docExpireDate);
            // writeOpt is used because citizenship may be null, as in DEFAULT; readOptObject reads
            // it back.
            out.writeOpt(citizenship, flags);
            out.write(gender, flags);
            out.write(phoneCountryCode);
            out.write(phone);
            out.write(email);
            out.write(cardNumber);
            out.write(id);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getMiddlename() {
            return middlename;
        }

        public void setMiddlename(String middlename) {
            this.middlename = middlename;
        }

        public DateTime getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(DateTime birthDay) {
            this.birthDay = birthDay;
        }

        public ApiEnums.ApiDocType getDocType() {
            return docType;
        }

        public void setDocType(ApiEnums.ApiDocType docType) {
            this.docType = docType;
        }

        public String getDocNumber() {
            return docNumber;
        }

        public void setDocNumber(String docNumber) {
            this.docNumber = docNumber;
        }

        public DateTime getDocExpireDate() {
            return docExpireDate;
        }

        public void setDocExpireDate(DateTime docExpireDate) {
            this.docExpireDate = docExpireDate;
        }

        public CountryUtils.Country getCitizenship() {
            return citizenship;
        }

        public void setCitizenship(CountryUtils.Country citizenship) {
            this.citizenship = citizenship;
        }

        public ApiEnums.ApiGender getGender() {
            return gender;
        }

        public void setGender(ApiEnums.ApiGender gender) {
            this.gender = gender;
        }

        public String getPhoneCountryCode() {
            return phoneCountryCode;
        }

        public void setPhoneCountryCode(String phoneCountryCode) {
            this.phoneCountryCode = phoneCountryCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        @Override
        public int hashCode() {
            // Combines the same thirteen fields that equals compares, leaving out id, so equal
            // objects get equal hashes.
            int hash = 17;
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(name);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(surname);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(middlename);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(birthDay);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(docType);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(docNumber);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(docExpireDate);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(citizenship);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(gender);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(phoneCountryCode);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(phone);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(email);
            hash = hash * 29 + EqualsUtils.hashCodeCheckNull(cardNumber);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof UserInfo))
                return false;
            UserInfo comp = (UserInfo) obj;

            // The negated chain of mismatches means "all thirteen fields match", and it stops at
            // the first field that differs; id is not compared.
            return !(
                    !EqualsUtils.equalsCheckNull(name, comp.name)
                            || !EqualsUtils.equalsCheckNull(surname, comp.surname)
                            || !EqualsUtils.equalsCheckNull(middlename, comp.middlename)
                            || !EqualsUtils.equalsCheckNull(birthDay, comp.birthDay)
                            || !EqualsUtils.equalsCheckNull(docType, comp.docType)
                            || !EqualsUtils.equalsCheckNull(docNumber, comp.docNumber)
                            || !EqualsUtils.equalsCheckNull(docExpireDate, comp.docExpireDate)
                            || !EqualsUtils.equalsCheckNull(citizenship, comp.citizenship)
                            || !EqualsUtils.equalsCheckNull(gender, comp.gender)
                            || !EqualsUtils.equalsCheckNull(phoneCountryCode, comp.phoneCountryCode)
                            || !EqualsUtils.equalsCheckNull(phone, comp.phone)
                            || !EqualsUtils.equalsCheckNull(email, comp.email)
                            || !EqualsUtils.equalsCheckNull(cardNumber, comp.cardNumber)
            );
        }

        /**
         * Looser match on name, surname, middle name and birthday only.
         */
        public boolean equalsNameFamilyMiddleBirth(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof UserInfo))
                return false;
            UserInfo comp = (UserInfo) obj;

            return !(
                    !EqualsUtils.equalsCheckNull(name, comp.name)
                            || !EqualsUtils.equalsCheckNull(surname, comp.surname)
                            || !EqualsUtils.equalsCheckNull(middlename, comp.middlename)
                            || !EqualsUtils.equalsCheckNull(birthDay, comp.birthDay)
            );
        }

        /**
         * Matches on name and surname only.
         */
        public boolean equalsNameFamily(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof UserInfo))
                return false;
            UserInfo comp = (UserInfo) obj;

            return !(
                    !EqualsUtils.equalsCheckNull(name, comp.name)
                            || !EqualsUtils.equalsCheckNull(surname, comp.surname)
            );
        }
    }

    /**
     * Defines the file layout; readObjects and writeObjects must list the same values in the same
     * order.
     */
    private final FileUtils.FileObjsCallback fileObjsCallback = new FileUtils.FileObjsCallback() {
        public void setDefaults() {
            // resetInstallId also writes the file at once, using the other fields as they stand
            // before the resets below.
            resetInstallId();
            didUserOpenNavigationDrawer = false;
            lastMainFuncId = R.id.btn_bus;
            userInfo = UserInfo.DEFAULT;
            appUpdateCheck = AppUpdateCheck.DEFAULT;
        }
        public void readObjects(ApiDataIO.ApiDataInput in) {
            installId = in.readString();
            didUserOpenNavigationDrawer = in.readBoolean();
            // The local variable hides the field, hence the CommonDb.this qualifier below.
            int lastMainFuncId = in.readInt();
            // stored codes: 1 = train, 2 = air, 3 = reservations, anything else = bus
            switch (lastMainFuncId) {
                case 1:
                    CommonDb.this.lastMainFuncId = R.id.btn_train;
                    break;
                case 2:
                    CommonDb.this.lastMainFuncId = R.id.btn_air;
                    break;
                case 3:
                    CommonDb.this.lastMainFuncId = R.id.btn_reservations;
                    break;
                default:
                    CommonDb.this.lastMainFuncId = R.id.btn_bus;
                    break;
            }

            // Two referrer strings follow the user info, and the update check follows them.
            userInfo = in.readObject(UserInfo.CREATOR);
            in.readString(); // the referrer's partner and marker, written for the
            in.readString(); // record only: getReferrerInfo reads them from their own file
            appUpdateCheck = in.readObject(AppUpdateCheck.CREATOR);
            // Drops a pending message once the installed version has caught up: a stored offer of
            // 41 with the app now at 41 gives showMsg false.
            if (appUpdateCheck.getShowMsg() && AppUtils.getAppVersionCode(context) >= appUpdateCheck.getAvailVersionCode())
                appUpdateCheck = appUpdateCheck.cloneWithShowMsg();

            // An empty stored id is replaced once everything is read, so installId is never left
            // empty after reading.
            if (TextUtils.isEmpty(installId))
                resetInstallId();
        }
        public void writeObjects(ApiDataIO.ApiDataOutput out) {
            out.write(installId);
            out.write(didUserOpenNavigationDrawer);
            // Any id other than the three listed, btn_bus included, is stored as 0, which reads
            // back as bus.
            if (lastMainFuncId == R.id.btn_train) {
                out.write(1);
            } else if (lastMainFuncId == R.id.btn_air) {
                out.write(2);
            } else if (lastMainFuncId == R.id.btn_reservations) {
                out.write(3);
            } else {
                out.write(0);
            }
            out.write(userInfo,0);
            out.write(referrerInfo.getPartner());
            out.write(referrerInfo.getMarkerId());
            out.write(appUpdateCheck,0);
        }
        private void resetInstallId() {
            // Random 64 bits form the high half of the UUID and the current time in milliseconds
            // the low half.
            SecureRandom rand = new SecureRandom();
            UUID uuid = new UUID(rand.nextLong(), System.currentTimeMillis());
            installId = uuid.toString();
            // Writes synchronously, unlike flushAsync, so the new id reaches the file before
            // returning.
            FileUtils.writeObjsToFile(context, info, this);
        }
    };

    /**
     * The instance itself, so the file helper and the synchronized methods share one monitor.
     */
    private Object getLock() {
        return this;
    }
}
