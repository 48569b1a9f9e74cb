/*
 * Keeps the values of an onboarding run in three places. Strings and flags go to SharedPreferences
 * through the private get, put, flag and setFlag helpers. Face and feature rows go to the Room
 * database through its DAOs. Scan results and configs sit in plain fields that last only as long
 * as this object. Most members are named getters and setters over one preference key each, while
 * dispatch and invoke let the repository reach more of them by the sum of two numbers; database
 * writes are started on the io scheduler and not awaited.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The onboarding session's values: plain values in the SDK's SharedPreferences, faces, templates
 * and feature flags in its database, the scan results of this run in memory.
 */
public class LocalDataSource {
    /**
     * Supplies the app's files directory, under which dir makes the images, downloads,
     * screen-recording and internal-image folders.
     */
    private final Application application;
    /**
     * Holds every string, flag and the one int this class persists; each key is a fixed literal
     * except the id type keys, which are built per category.
     */
    private final SharedPreferences preferences;
    /**
     * Source of the three DAOs, for faces, template models and feature configs.
     */
    private final WelcomeDatabase database;
    /**
     * Front scan result, set through dispatch case 10 and read through invoke case 29; like the
     * fields below it lives in memory only and is gone with this object.
     */
    private IdScanResult idFrontResult;
    /**
     * Back scan result, set and read only by persistIdBackResult and getIdBackResult.
     */
    private IdScanResult idBackResult;
    /**
     * Set by persistSessionConfig and read back through invoke case 23.
     */
    private SessionConfig sessionConfig;
    /**
     * Set through dispatch case 16 and read through invoke case 28; this class has no named setter
     * or getter for it.
     */
    private CommonConfig commonConfig;
    /**
     * Set by persistServerConfig and read back through invoke case 19.
     */
    private ResponseOnboardingStart serverConfig;

    public LocalDataSource(Application application, SharedPreferences preferences, WelcomeDatabase database) {
        this.application = application;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Returns null when the key was never written or was removed, and every string getter below
     * passes that null on.
     */
    private String get(String key) { return preferences.getString(key, null); }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background; a null
     * value removes the key, which is how the id type methods clear a type.
     */
    private void put(String key, String value) { preferences.edit().putString(key, value).apply(); }

    /**
     * The caller gives the default, so each flag getter below decides whether an unset flag reads
     * true or false.
     */
    private boolean flag(String key, boolean byDefault) { return preferences.getBoolean(key, byDefault); }

    private void setFlag(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }

    /**
     * Creates the folder and any missing parents on every call; when it already exists mkdirs
     * returns false, that result is ignored, and the same path comes back.
     */
    private File dir(String name) {
        File dir = new File(application.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** The members the repository reaches by number: slot 0 the source, slot 1 the value. */
    public static Object dispatch(Object[] values, int i, int i2, int i3) {
        // The case is chosen by i + i2 alone, so i = 3, i2 = 3 and i = 6, i2 = 0 both reach case 6
        // and store values[1] as expire_at.
        LocalDataSource self = (LocalDataSource) values[0];
        // A one-slot array passes null as the value, which a string case stores as a removal but a
        // Boolean case cannot unbox, throwing NullPointerException.
        Object value = values.length > 1 ? values[1] : null;
        // No number appears both here and in invoke; together they answer 0 to 31 except 1, 9, 13
        // and 14, which throw like any other number.
        switch (i + i2) {
            case 0: self.put("state_second_id", (String) value); return null;
            case 2: self.put("gender", (String) value); return null;
            // Cases 3 and 4 only read and return a string; current_location is written by
            // setCurrentLocation, and expire_at by case 6.
            case 3: return self.get("current_location");
            case 4: return self.get("expire_at");
            case 6: self.put("expire_at", (String) value); return null;
            case 8: self.put("curp_second_id", (String) value); return null;
            case 10: self.idFrontResult = (IdScanResult) value; return null;
            // Cases 11, 15, 25 and 31 are the only writers of the flags that
            // hasRequestedCameraPermission, isShowNfcSymbolConfirmationScreen,
            // isShowRetakeScreenForAutoCapture and isProcessNfcData read.
            case 11: self.setFlag("camera_permission_requested", (Boolean) value); return null;
            // Starts the face removal and returns null before the database row is gone.
            case 12: self.removeFace((String) value); return null;
            case 16: self.commonConfig = (CommonConfig) value; return null;
            case 15: self.setFlag("show_nfc_symbol_confirmation", (Boolean) value); return null;
            // Read back by getModelAndLibsPath.
            case 20: self.put("model_and_libs_path", (String) value); return null;
            // house_number is read back through invoke case 5.
            case 22: self.put("house_number", (String) value); return null;
            // poa_postal_code is read by getPostalCode, postal_code (case 26) by getZip, and
            // poa_city (case 30) by getCity.
            case 24: self.put("poa_postal_code", (String) value); return null;
            case 25: self.setFlag("show_retake_auto", (Boolean) value); return null;
            case 26: self.put("postal_code", (String) value); return null;
            case 27: self.put("cic_second_id", (String) value); return null;
            case 30: self.put("poa_city", (String) value); return null;
            case 31: self.setFlag("process_nfc_data", (Boolean) value); return null;
            // The message carries the sum, not i and i2 apart.
            default: throw new IllegalArgumentException("No local member " + (i + i2));
        }
    }

    /** The getters the repository reaches by number: slot 0 the source. */
    public static Object invoke(Object[] values, int i, int i2, int i3) {
        LocalDataSource self = (LocalDataSource) values[0];
        // Same sum rule as dispatch; every case here only reads, so slot 1 is never looked at.
        switch (i + i2) {
            case 5: return self.get("house_number");
            // full_name is written by setFullName and interview_code by setInterviewCode; neither
            // has a named getter.
            case 7: return self.get("full_name");
            case 17: return self.get("interview_code");
            // Returns a Single of the label-to-enabled map, not the map itself: as the DAO's
            // getAll is built, nothing is queried until the caller subscribes, and then on the
            // subscribing thread.
            case 18: return self.database.featureConfigDao().getAll().map(LocalDataSource::toFeatureMap);
            case 19: return self.serverConfig;
            // Created on demand under the files directory, like the other folders.
            case 21: return self.dir("internal_images");
            case 23: return self.sessionConfig;
            case 28: return self.commonConfig;
            case 29: return self.idFrontResult;
            default: throw new IllegalArgumentException("No local member " + (i + i2));
        }
    }

    /**
     * Each row becomes one entry keyed by its label; if two rows share a label the later one in
     * the list wins, and an empty list gives an empty map.
     */
    private static Map<String, Boolean> toFeatureMap(List<FeatureConfig> configs) {
        Map<String, Boolean> features = new HashMap<>();
        for (FeatureConfig config : configs) {
            features.put(config.getLabel(), config.getEnabled());
        }
        return features;
    }

    private void removeFace(String customerUuid) {
        // subscribe starts the delete on the io scheduler and returns at once, so a read made
        // straight after may still see the face.
        database.faceInfoDao().removeFaceInfo(customerUuid).subscribeOn(Schedulers.io()).subscribe();
    }

    public void addFace(FaceInfo faceInfo) {
        // Like removeFace, the write runs on the io scheduler and the method returns before the
        // row is stored; setFaces hands the whole list to the DAO in one call.
        database.faceInfoDao().addFaceInfo(faceInfo).subscribeOn(Schedulers.io()).subscribe();
    }

    public void setFaces(List<FaceInfo> faces) {
        database.faceInfoDao().setFaceInfos(faces).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * These three reads return the DAO's Maybe as is; no scheduler is set here, so the caller
     * picks one when subscribing.
     */
    public Maybe<List<FaceInfo>> getFaces() { return database.faceInfoDao().getFaceInfos(); }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        return database.faceInfoDao().getFaceInfosByCustomerUUID(customerId);
    }

    public Maybe<String> getCustomerUuidByTemplateId(String templateId) {
        return database.faceInfoDao().getCustomerUUID(templateId);
    }

    /**
     * Unlike the face reads, both template calls return their value directly and so run on the
     * calling thread.
     */
    public List<TemplateModel> getTemplates() { return database.templateModelDao().getAll(); }

    public TemplateModel getTemplateModel() { return database.templateModelDao().getTemplate(); }

    public void persistFeatureConfig(Map<String, Boolean> features) {
        // Inserts start only after the delete completes, so the table ends holding the given
        // entries, and an empty map leaves it empty. Each insert is subscribed inside the
        // completion callback, so it runs on that io thread. The method itself returns before any
        // of this happens.
        database.featureConfigDao().deleteAll().subscribeOn(Schedulers.io()).subscribe(() -> {
            for (Map.Entry<String, Boolean> feature : features.entrySet()) {
                database.featureConfigDao().insert(new FeatureConfig(0, feature.getKey(), feature.getValue())).subscribe();
            }
        });
    }

    public DeviceFingerprint getDeviceFingerprint() {
        // A new object on each call: device type fixed to Android, model from Build.MODEL, and the
        // OS as the API level integer, such as 34 rather than a version name.
        DeviceFingerprint fingerprint = new DeviceFingerprint();
        fingerprint.setDeviceType("Android");
        fingerprint.setDeviceModel(Build.MODEL);
        fingerprint.setOsVersion(Build.VERSION.SDK_INT);
        return fingerprint;
    }

    public File getDownloadsDirectory() { return dir("downloads"); }

    public File getImagesDirectory() { return dir("images"); }

    public File getScreenRecordingsDir() { return dir("screen_recordings"); }

    /**
     * These persist methods keep the object in a field only, never in preferences, so it does not
     * outlive this instance.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) { this.sessionConfig = sessionConfig; }

    public void persistServerConfig(ResponseOnboardingStart serverConfig) { this.serverConfig = serverConfig; }

    public void persistIdBackResult(IdScanResult result) { idBackResult = result; }

    public IdScanResult getIdBackResult() { return idBackResult; }

    public void persistIdType(IdScan.IdType idType, IdCategory category) {
        // One key per category, "id_type_" followed by the category's constant name; a null type
        // stores null, which removes the key.
        put("id_type_" + category.name(), idType == null ? null : idType.name());
    }

    public IdScan.IdType getIdType(IdCategory category) {
        String type = get("id_type_" + category.name());
        // Reads back the constant's name; a stored name that is not an IdType constant makes
        // valueOf throw IllegalArgumentException.
        return type == null ? null : IdScan.IdType.valueOf(type);
    }

    public void persistNfcIdType(IdScan.IdType idType) { put("nfc_id_type", idType == null ? null : idType.name()); }

    public IdScan.IdType getNfcIdType() {
        String type = get("nfc_id_type");
        return type == null ? null : IdScan.IdType.valueOf(type);
    }

    public void persistNfcMaxRetries(int maxRetries) { preferences.edit().putInt("nfc_max_retries", maxRetries).apply(); }

    /**
     * Reads 0 when persistNfcMaxRetries was never called.
     */
    public int getNfcMaxRetries() { return preferences.getInt("nfc_max_retries", 0); }

    public void persistEnableRotationOnRetakeScreen(boolean value) { setFlag("rotation_on_retake", value); }

    /**
     * Defaults differ per flag: rotation, external token, NFC processing and camera permission
     * read false when unset, while the tutorial, retake and symbol-confirmation screens read true.
     */
    public boolean isEnabledRotationOnRetakeScreen() { return flag("rotation_on_retake", false); }

    public void persistExternalTokenUsage(boolean value) { setFlag("external_token_used", value); }

    public boolean isExternalTokenUsed() { return flag("external_token_used", false); }

    public void persistShowNfcTutorials(boolean value) { setFlag("show_nfc_tutorials", value); }

    public boolean isShowNfcTutorials() { return flag("show_nfc_tutorials", true); }

    public void persistShowRetakeScreenForManualCapture(boolean value) { setFlag("show_retake_manual", value); }

    public boolean isShowRetakeScreenForManualCapture() { return flag("show_retake_manual", true); }

    public boolean isShowRetakeScreenForAutoCapture() { return flag("show_retake_auto", true); }

    public boolean isShowNfcSymbolConfirmationScreen() { return flag("show_nfc_symbol_confirmation", true); }

    public boolean isProcessNfcData() { return flag("process_nfc_data", false); }

    public boolean hasRequestedCameraPermission() { return flag("camera_permission_requested", false); }

    /**
     * Can only set the flag to true; this class offers no way to set it back to false.
     */
    public void setShowExitConfirmation() { setFlag("show_exit_confirmation", true); }

    public String getModelAndLibsPath() { return get("model_and_libs_path"); }

    public void setCurrentLocation(String value) { put("current_location", value); }

    public void setToken(String value) { put("token", value); }

    public String getToken() { return get("token"); }

    public void setCustomerToken(String value) { put("customer_token", value); }

    public String getCustomerToken() { return get("customer_token"); }

    public void setCustomerUUID(String value) { put("customer_uuid", value); }

    public String getCustomerUuidonboard_recogKitFullRelease() { return get("customer_uuid"); }

    public void setExternalId(String value) { put("external_id", value); }

    public String getExternalId() { return get("external_id"); }

    public void setExternalCustomerId(String value) { put("external_customer_id", value); }

    public String getExternalCustomerId() { return get("external_customer_id"); }

    public void setInterviewId(String value) { put("interview_id", value); }

    public String getInterviewId() { return get("interview_id"); }

    public void setInterviewCode(String value) { put("interview_code", value); }

    public void setInterviewSessionId(String value) { put("interview_session_id", value); }

    public String getInterviewSessionId() { return get("interview_session_id"); }

    public void setInterviewToken(String value) { put("interview_token", value); }

    public String getInterviewToken() { return get("interview_token"); }

    public void setFullName(String value) { put("full_name", value); }

    public void setFirstName(String value) { put("first_name", value); }

    public String getFirstName() { return get("first_name"); }

    public void setMiddleName(String value) { put("middle_name", value); }

    public String getMiddleName() { return get("middle_name"); }

    public void setLastName(String value) { put("last_name", value); }

    public String getLastName() { return get("last_name"); }

    public String getGender() { return get("gender"); }

    public void setAddress(String value) { put("address", value); }

    public String getAddress() { return get("address"); }

    public void setGivenNameMrz(String value) { put("given_name_mrz", value); }

    public String getGivenNameMrz() { return get("given_name_mrz"); }

    public void setLastNameMrz(String value) { put("last_name_mrz", value); }

    public String getLastNameMrz() { return get("last_name_mrz"); }

    public void setBirthDate(String value) { put("birth_date", value); }

    public String getBirthDateonboard_recogKitFullRelease() { return get("birth_date"); }

    public void setDocumentNumber(String value) { put("document_number", value); }

    public String getDocumentNumberonboard_recogKitFullRelease() { return get("document_number"); }

    public void setCurp(String value) { put("curp", value); }

    public String getCurponboard_recogKitFullRelease() { return get("curp"); }

    public void setIdCic(String value) { put("cic", value); }

    public String getIdCic() { return get("cic"); }

    public void setIssuingCountryonboard_recogKitFullRelease(String value) { put("issuing_country", value); }

    public String getIssuingCountry() { return get("issuing_country"); }

    public void setCity(String value) { put("city", value); }

    /**
     * getCityonboard_recogKitFullRelease, getStateCode and getStreetLine read the city, state and
     * street keys, while getCity, getState and getStreet read the poa_ keys, so choose by key, not
     * by name.
     */
    public String getCityonboard_recogKitFullRelease() { return get("city"); }

    public void setStateonboard_recogKitFullRelease(String value) { put("state", value); }

    public String getStateCode() { return get("state"); }

    public void setStreetonboard_recogKitFullRelease(String value) { put("street", value); }

    public String getStreetLine() { return get("street"); }

    /**
     * Reads postal_code, which is written only through dispatch case 26.
     */
    public String getZip() { return get("postal_code"); }

    public String getCity() { return get("poa_city"); }

    public String getPostalCode() { return get("poa_postal_code"); }

    public void setPoaState(String value) { put("poa_state", value); }

    public String getState() { return get("poa_state"); }

    public void setPoaStreet(String value) { put("poa_street", value); }

    public String getStreet() { return get("poa_street"); }

    /**
     * Second-ID values go under their own keys ending in _second_id, so they never overwrite the
     * first ID's; its state, CURP and CIC are written through dispatch cases 0, 8 and 27.
     */
    public void setFullNameSecondId(String value) { put("full_name_second_id", value); }

    public String getFullNameSecondId() { return get("full_name_second_id"); }

    public void setFirstNameSecondId(String value) { put("first_name_second_id", value); }

    public void setMiddleNameSecondId(String value) { put("middle_name_second_id", value); }

    public void setLastNameSecondId(String value) { put("last_name_second_id", value); }

    public void setGenderSecondId(String value) { put("gender_second_id", value); }

    public void setAddressSecondId(String value) { put("address_second_id", value); }

    public void setGivenNameMrzSecondId(String value) { put("given_name_mrz_second_id", value); }

    public void setLastNameMrzSecondId(String value) { put("last_name_mrz_second_id", value); }

    public void setCitySecondId(String value) { put("city_second_id", value); }

    public void setStreetSecondId(String value) { put("street_second_id", value); }

    public void setPostalCodeSecondId(String value) { put("postal_code_second_id", value); }

    public void setIssuingCountrySecondId(String value) { put("issuing_country_second_id", value); }

    public void setBirthDateSecondId(String value) { put("birth_date_second_id", value); }

    public String getBirthDateSecondIdonboard_recogKitFullRelease() { return get("birth_date_second_id"); }

    public void setDocumentNumberSecondId(String value) { put("document_number_second_id", value); }

    public String getDocumentNumberSecondIdonboard_recogKitFullRelease() { return get("document_number_second_id"); }

    public void setExpireAtSecondId(String value) { put("expire_at_second_id", value); }

    public String getExpireAtSecondIdonboard_recogKitFullRelease() { return get("expire_at_second_id"); }
}
