/*
 * Keeps a locally persisted device record in step with a remote registration service and serves it
 * to callers. When the persisted snapshot finishes loading, init runs on the scheduled executor.
 * It registers the device if needed, refreshes the cached app config, pulls the server's device
 * record and reconciles the push token, then marks itself initialized on the main thread. Each
 * public mutator (alias, tags, push, custom attributes) schedules a background task that sends a
 * command through the registration or custom-field processor. Only on a successful response is the
 * same command applied to the persisted snapshot, which the getters read directly.
 */
package com.melrerel.internal.device;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melrerel.MelrerelOptions;
import com.melrerel.DeviceInfo;
import com.melrerel.GetAliasCallback;
import com.melrerel.GetCustomAttributesCallback;
import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.command.AppConfigCommand;
import com.melrerel.internal.api.command.FieldsUpdate;
import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.InitDevice;
import com.melrerel.internal.api.command.PushOptInOut;
import com.melrerel.internal.api.command.Register;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.api.command.SetCustom;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.command.Command;
import com.melrerel.internal.commandstore.DevicePersistentSnapshot;
import com.melrerel.internal.commandstore.PersistentSnapshotCommandStore;
import com.melrerel.internal.eventbus.DefaultEventBus;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.alias.SetAliasPayload;
import com.melrerel.internal.network.response.appconfig.AppConfigPayload;
import com.melrerel.internal.network.response.common.ResponseData;
import com.melrerel.internal.network.response.customattributes.GetCustomAttributePayload;
import com.melrerel.internal.network.response.device.DevicePayload;
import com.melrerel.internal.persistence.PersistedCache;
import com.melrerel.internal.push.buttons.category.AppConfig;
import com.melrerel.internal.service.AppExecutors;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.internal.util.TypedValueParser;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManager implements PersistedCache {

    public static final String REGISTERED_EVENT_KEY = "device_registered";

    /**
     * Built from the class name so the key is distinct from other caches' keys; getInitEventKey
     * returns it.
     */
    public static final String INIT_EVENT_KEY = "finished_init_" + DeviceManager.class.getName();
    public static final String PERSISTENCE_STATE_KEY = "DeviceRealState";
    /**
     * Key under which the server's user id is kept in the device's attribute map. getDevicePayload
     * and setNewAlias write it, and getDmcUserId reads it.
     */
    private final static String DMC_USER_ID_KEY="dmcUserId";


    /**
     * Set to true only on the main thread, after all of init's background steps return without
     * throwing. If any step throws it stays false, and getDeviceInfo keeps collecting info from
     * the context.
     */
    private boolean deviceProxyInitialized;
    /**
     * Delay used for every scheduled task. At 0, a task runs as soon as the executor can take it.
     */
    private int defaultExecutionDelayMs = 0;
    private final Logger log = LoggerFactory.getLogger();
    private final Logger devLog = LoggerFactory.getDevLogger();
    private final Context context;

    private final CustomFieldProcessor customFieldProcessor;
    private final RegistrationProcessor registrationProcessor;
    private final MelrerelOptions options;
    /**
     * One-shot callback. logOutDevice sets it, and registerAtServer reads and clears it, so it is
     * reported at most once per registration attempt.
     */
    private GetAliasCallback logoutDeviceCallback;
    private final DevicePersistentSnapshot persistedState;
    /**
     * Outcome of the last validateRegistration run; in this class it is only logged.
     */
    private RegistrationState registrationState = RegistrationState.UNCHANGED;
    private final ScheduledExecutorService executorService;
    private final Handler mainHandler;

    public DeviceManager(Context context,
                         Configuration configuration,
                         DevicePersistentSnapshot devicePersistentSnapshot,
                         CustomFieldProcessor customFieldProcessor,
                         RegistrationProcessor registrationProcessor,
                         AppExecutors appExecutors) {
        this.context = context;
        this.options = configuration.getOptions();
        this.persistedState = devicePersistentSnapshot;
        this.customFieldProcessor = customFieldProcessor;
        this.registrationProcessor = registrationProcessor;
        this.executorService = appExecutors.getScheduledExecutorService();
        this.mainHandler = appExecutors.getMainExecutor();

        // Starting init from the load listener means validateRegistration reads the loaded
        // snapshot rather than one that has not been filled yet.
        devicePersistentSnapshot.setOnLoadListener(new PersistentSnapshotCommandStore.LoadListener<Device>() {
            @Override
            public void onPersistedStateLoadingFinished(Device state) {
                init();
            }
        });

    }

    /**
     * Init deviceManager in the background:
     *   Validate registration
     *   Load app config
     *   Refresh the device from the server
     */
    public void init() {
        // The steps run in this order on the executor. An exception in any of them skips the
        // remaining steps and leaves the initialized flag false.
        executorService.execute(() -> {
            try {
                validateRegistration();
                loadAppConfig();
                getDevicePayload();
                // The flag is set and the event posted on the main thread, after the network work
                // has finished.
                mainHandler.post(() -> {
                    deviceProxyInitialized = true;
                    DefaultEventBus.getInstance().postEvent("registerDevice", null);
                });
            } catch (Exception e) {
                devLog.e(e);
            }
        });
    }

    /**
     * A device counts as registered only when a snapshot exists and its alias is neither null nor
     * empty.
     */
    public boolean isRegistered() {
        Device state = persistedState.getSnapshot();
        return state != null && !TextUtils.isEmpty(state.alias);
    }

    /**
     * Picks one of three states. If the device is registered and the options equal those saved at
     * the last successful registration, nothing is sent (UNCHANGED). If it is registered but the
     * options differ, or this.options is null, a fresh device is re-registered (CHANNEL_UPDATED).
     * If it is not registered, a new device is registered (FRESH_INSTALL).
     */
    private void validateRegistration() {
        Device deviceSnapshot = persistedState.getSnapshot();
        if (isRegistered()) {
            MelrerelOptions currentAccountOptions = SharedPreferenceUtil.getInstance().resolveOptionsFromPreviousRegistration();
            if (this.options != null && this.options.compare(currentAccountOptions)) {
                registrationState = RegistrationState.UNCHANGED;
            }
            else {
                registrationState = RegistrationState.CHANNEL_UPDATED;
                deviceSnapshot = persistedState.getSnapshot();
                Device device = Device.createDevice(context);
                // Push stays enabled only if the old snapshot had it enabled and held a non-empty
                // token. For example, enabled true with token "" gives false.
                device.pushEnabled = deviceSnapshot.pushEnabled && !TextUtils.isEmpty(deviceSnapshot.getPushToken());

                registerAtServer(device, this.options);
            }
        }
        else {
            registrationState = RegistrationState.FRESH_INSTALL;

            //Creates device
            Device device = Device.createDevice(context);

            registerAtServer(device, this.options);
        }
        devLog.d("Registration state: " + registrationState);
    }

    /**
     * InitDevice is written to the snapshot before the network call, so local state holds the new
     * device even if registration fails. After a success with non-null options, the options are
     * saved so that the next validateRegistration finds them unchanged.
     */
    private void registerAtServer(Device loadedDevice, MelrerelOptions options) {
        LoggerFactory.getDevLogger().d(DeviceManager.class.getSimpleName(), "Register device at server");
        InitDevice initDevice = new InitDevice(loadedDevice);

        persistedState.applyCommand(initDevice);

        boolean registered = registrationProcessor.register(loadedDevice).isSuccess();
        if (registered && options != null) {
            SharedPreferenceUtil.getInstance().setEngageOptions(options);
        }
        // The callback is cleared before it is invoked, so it fires at most once. It runs on the
        // executor thread, not on the main thread.
        GetAliasCallback callback = logoutDeviceCallback;
        logoutDeviceCallback = null;
        if (callback != null) {
            if (registered) {
                // The alias reported is whatever the snapshot holds after the register call.
                callback.onSuccess(getAlias());
            } else {
                callback.onError("Can't register device!");
            }
        }
    }

    /**
     * Returns null when the response is null, unsuccessful or has no data. On success it copies
     * the alias, user id, push flag and token into the device. It mirrors the user id and alias to
     * shared preferences, persists the device via Register, and then reconciles the push token,
     * which blocks on the Firebase token.
     */
    private DevicePayload getDevicePayload() throws ExecutionException, InterruptedException {
        LoggerFactory.getDevLogger().d(DeviceManager.class.getSimpleName(), "Update device from server");
        Response<DevicePayload> response = registrationProcessor.getDevice();
        if (response != null && response.isSuccess()) {
            ResponseData<DevicePayload> responseData = response.getData();
            if (responseData != null) {
                DevicePayload data = responseData.getPayload();
                Device device = getDevice();
                // The attribute map is changed in place and then set back on the device.
                Map<String, String> dmcAttributes = device.getDmcAttributes();
                dmcAttributes.put(DMC_USER_ID_KEY, data.getDmcUserId());
                device.setAlias(data.getAlias());
                device.setDmcAttributes(dmcAttributes);
                device.setPushEnabled(data.isPushEnabled());
                device.setPushToken(data.getPushToken());
                SharedPreferenceUtil.getInstance().setDmcID(data.getDmcUserId());
                SharedPreferenceUtil.getInstance().setAlias(data.getAlias());
                // The full payload map is saved so that getDevicePayloadCached can rebuild a
                // payload without a network call.
                SharedPreferenceUtil.getInstance().saveDMCDeviceInfoSPfromMap(data.toMap());
                applyCommandToPersistedState(new Register(device));
                updateSubscription(data);
                return data;
            }
        }
        return null;
    }

    /**
     * Refetches when no category is cached or the last update is more than one day old. For
     * example, an update 25 hours ago gives a delta of 90,000,000 ms, which exceeds 86,400,000, so
     * the config is fetched. At 23 hours with a cached category, nothing is sent.
     */
    private void loadAppConfig() {
        Date updatedTime = SharedPreferenceUtil.getInstance().getAppConfigUpdatedTime();
        String category = SharedPreferenceUtil.getInstance().getCategory(null);
        // With no stored update time the cached config counts as stale and is fetched.
        long delta = updatedTime == null ? Long.MAX_VALUE : new Date().getTime() - updatedTime.getTime();

        if (TextUtils.isEmpty(category) || delta > TimeUnit.DAYS.toMillis(1)) {
            Response<AppConfigPayload> response = this.registrationProcessor.getAppConfig(new AppConfigCommand());
            if (response.isSuccess() && response.getData() != null) {
                ResponseData<AppConfigPayload> responseData = response.getData();
                if (responseData.getPayload() != null) {
                    AppConfig appConfig =responseData.getPayload().getAppConfig();
                    JSONArray categoriesJsonArray = responseData.getPayload().getCategoriesJsonArray();
                    String categoriesJson = null;
                    if (categoriesJsonArray != null) {
                        categoriesJson = categoriesJsonArray.toString();
                    }
                    // The application id is stored on its own, whether or not categories came
                    // back.
                    if (appConfig != null && appConfig.getId() != null) {
                        SharedPreferenceUtil.getInstance().setApplicationId(appConfig.getId());
                    }

                    // The update time moves only when categories are non-empty. A response without
                    // categories leaves the cache stale, so the next init fetches again.
                    if (!TextUtils.isEmpty(categoriesJson)) {
                        SharedPreferenceUtil.getInstance().setCategory(categoriesJson);

                        SharedPreferenceUtil.getInstance().setAppConfigUpdatedTime(new Date());
                    }
                }
            } else {
                // Used when the failed response carries no error object.
                String error = "Unknown error";
                if (response.getError() != null) {
                    error = response.getError().getMessage();
                }
                devLog.e("Error getting app config: " + error);
            }
        }
    }


    /**
     * Logging out re-registers the current snapshot device, and registerAtServer reports through
     * the stored callback. If registerAtServer throws, the stored callback is cleared and the
     * callback gets the exception message instead, on the executor thread.
     */
    public void logOutDevice(GetAliasCallback callback) {
        Runnable command = () -> {
            logoutDeviceCallback = callback;
            try {
                registerAtServer(getDevice(), this.options);
            } catch (Exception e) {
                devLog.e(e);
                logoutDeviceCallback = null;
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * A null command is ignored, and so is a null snapshot store.
     */
    private void applyCommandToPersistedState(Command<Device> command) {
        if (persistedState != null && command != null) {
            persistedState.applyCommand(command);
        }
    }

    /**
     * Sends the new alias together with the current alias and push token. On success the returned
     * user id and the new alias are persisted via Register. On failure local state is unchanged
     * and nothing is reported.
     */
    public void setNewAlias(String alias) {
        Runnable command = () -> {
            String old = getAlias();
            String pushToken = getPushToken();
            SetAlias setAlias = new SetAlias(alias, old, pushToken);
            Response<SetAliasPayload> response = registrationProcessor.setAlias(setAlias);

            if (response.isSuccess()) {
                String dmcUserId = response.getData().getPayload().getDmcUserId();
                Device device = getDevice();
                Map<String, String> dmcAttributes = device.getDmcAttributes();
                dmcAttributes.put(DMC_USER_ID_KEY, dmcUserId);
                device.setDmcAttributes(dmcAttributes);
                device.setAlias(alias);
                applyCommandToPersistedState(new Register(device));
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Fetches the server device record through getDevicePayload, which also updates local state
     * and the push subscription, and reports the alias or an error. With a null callback the
     * refresh still happens.
     */
    public void getAliasFromServer(boolean needServerRequest, GetAliasCallback callback) {
        Runnable syncCommand = () -> {
            try {
                DevicePayload devicePayload = getDevicePayload();
                // This braceless if governs the whole if/else below it.
                if (callback !=null)
                    if(devicePayload!=null){
                        callback.onSuccess(devicePayload.getAlias());
                    }else{
                        callback.onError("Can't get alias!");
                    }
            } catch (Exception e) {
                devLog.e(e);
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        };
        executorService.schedule(syncCommand, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends only the fields the snapshot reports as updated for this context, and persists them
     * only when the server accepts them.
     */
    private void updateDeviceInfoState() {
        Runnable command = () -> {

            FieldsUpdate fieldsUpdate = getFieldsUpdateCommand(persistedState.getSnapshot());

            if (isUpdateNeeded(fieldsUpdate)) {
                    if (registrationProcessor.updateDevice(fieldsUpdate).isSuccess()) {
                        applyCommandToPersistedState(fieldsUpdate);
                    }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * An empty map means nothing differs, so no request is made.
     */
    private boolean isUpdateNeeded(FieldsUpdate fieldsUpdate) {
        return fieldsUpdate.getKeyValuePairs().size() != 0;
    }

    /**
     * Before init finishes, fields are collected from the context directly. Afterwards they come
     * from the snapshot, or an empty map if there is no snapshot.
     */
    public DeviceInfo getDeviceInfo() {
        Map<String, String> fields;

        if (isInitialized()) {
            Device device = getDevice();
            fields = device != null ? device.getInternalFields() : Collections.emptyMap();
        } else {
            fields = collectDeviceInfo();
        }

        return new DeviceInfo(fields);
    }

    private FieldsUpdate getFieldsUpdateCommand(Device deviceState) {
        Map<Device.InternalFieldsType, String> updates = deviceState.getUpdatedFields(context);
        return new FieldsUpdate(updates);
    }

    private Map<String, String> collectDeviceInfo() {
        return Device.collectDeviceInfo(context);
    }

    /**
     * Returns an empty set when there is no snapshot.
     */
    public Set<String> getTags() {
        Device device = getDevice();
        return device != null ? device.getTags() : Collections.emptySet();
    }

    /**
     * The varargs become a set, so duplicates collapse: addTags("a", "a", "b") sends {a, b}. The
     * snapshot changes only if the server call succeeds.
     */
    public void addTags(String... string) {
        Runnable command = () -> {
            HashSet<String> tags = new HashSet<>(Arrays.asList(string));
            Tags.Add addApi = new Tags.Add(tags);
            if (customFieldProcessor.addTags(addApi).isSuccess()) {
                applyCommandToPersistedState(addApi);
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Duplicates collapse here as in addTags, and the removal is persisted only on success.
     */
    public void removeTags(String... string) {
        Runnable command = () -> {

            HashSet<String> tags = new HashSet<>(Arrays.asList(string));
            Tags.Remove removeApi = new Tags.Remove(tags);
            if (this.customFieldProcessor.removeTags(removeApi).isSuccess()) {
                applyCommandToPersistedState(removeApi);
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Same as setNewAlias, with the work done on the executor.
     */
    public void setAlias(String string) {
        setNewAlias(string);
    }


    /**
     * Sends the given token with the current push-enabled flag, which is false when there is no
     * snapshot, and applies the same PushOptInOut command on success.
     */
    public void setPushToken(String string) {
        Runnable command = () -> {
            Device device = getDevice();
            boolean enabled = device != null && device.pushEnabled;
            PushOptInOut pushAlignmentApi = new PushOptInOut(enabled, string);
            if (registrationProcessor.subscribeDevice(pushAlignmentApi).isSuccess()) {
                applyCommandToPersistedState(pushAlignmentApi);
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);

    }


    /**
     * Blocks on the executor thread for the current Firebase token, then opts in or out. If
     * getting the token fails, the error is logged and nothing is sent.
     */
    public void setPushEnabled(boolean pushEnabled) {
        Runnable command = () -> {
            try {
                String pushToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
                if (pushEnabled) {
                    optIn(pushToken);
                } else {
                    optOut(pushToken);
                }
            } catch (Exception e) {
                devLog.e(e);
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Skips the request when the snapshot is already enabled with the same token. For example,
     * stored token "x" with enabled true and new token "x" sends nothing, while new token "y"
     * subscribes. On success the flag and token are persisted via Register.
     */
    private void optIn(String pushToken) {
        Device deviceState = persistedState.getSnapshot();
        if (deviceState == null || !deviceState.pushEnabled || !pushToken.equals(deviceState.getPushToken())) {
            PushOptInOut pushOptInOut = new PushOptInOut(true, pushToken);
            if (registrationProcessor.subscribeDevice(pushOptInOut).isSuccess()) {
                deviceState.setPushEnabled(true);
                deviceState.setPushToken(pushToken);
                applyCommandToPersistedState(new Register(deviceState));
            }
        }
    }

    /**
     * Mirror of optIn. The request is skipped only when the snapshot is already disabled with the
     * same token; otherwise it sends an opt-out, and on success persists the flag and token via
     * Register.
     */
    private void optOut(String pushToken) {
        Device deviceState = persistedState.getSnapshot();
        if (deviceState == null || deviceState.pushEnabled || !pushToken.equals(deviceState.getPushToken())) {
            PushOptInOut pushOptInOut = new PushOptInOut(false, pushToken);
            if (registrationProcessor.subscribeDevice(pushOptInOut).isSuccess()) {
                deviceState.setPushEnabled(false);
                deviceState.setPushToken(pushToken);
                applyCommandToPersistedState(new Register(deviceState));
            }
        }
    }

    /**
     * Reads the payload's getPushToken and getPushTokenBk values (both null for a null payload),
     * then blocks for the current Firebase token before comparing them.
     */
    private void updateSubscription(DevicePayload response) throws ExecutionException, InterruptedException {
        String serverToken = response ==null? null:response.getPushToken();
        String serverTokenBk = response ==null? null:response.getPushTokenBk();
        String currentToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
        updateToken(serverToken, serverTokenBk, currentToken);
    }

    /**
     * When the server holds no token (null, empty or the literal "null"), it opts out with the
     * current token unless that token equals serverTokenBk. Otherwise it opts in when the current
     * token differs from the server's. For example, server "a" with current "b" calls optIn("b"),
     * and server "a" with current "a" does nothing.
     */
    private void updateToken(String serverToken, String serverTokenBk, String currentToken) {
        if (serverToken == null || serverToken.isEmpty() || serverToken.equals("null")) {
            if (!currentToken.equals(serverTokenBk)) {
                optOut(currentToken);
            }
        } else if (!currentToken.equals(serverToken)) {
            optIn(currentToken);
        }
    }

    /**
     * Requests the given ids; duplicates collapse into a set. On success the string replies are
     * parsed into typed values, the command is applied to the snapshot, and, when modifyDevice is
     * set and values came back, the typed values are also applied to the device object.
     */
    public void getCustomAttributes(boolean modifyDevice, List<String> customFieldIds, GetCustomAttributesCallback callback) {
        Runnable command = () -> {
            GetCustomAttributes apiCommand = new GetCustomAttributes(new HashSet<>(customFieldIds), modifyDevice);
            Response<GetCustomAttributePayload> response = customFieldProcessor.getCustomFields(apiCommand);
            if (response.isSuccess()) {
                Map<String, String> replies;
                ResponseData<GetCustomAttributePayload> responseData = response.getData();
                if (responseData != null) {
                    GetCustomAttributePayload responsePayload = responseData.getPayload();
                    replies = responsePayload.getAttributes();
                } else {
                    replies = Collections.emptyMap();
                }
                // Turns the string replies into a map of typed objects for applying to the device.
                Map<String, Object> typedReplies = TypedValueParser.parseMap(replies);
                applyCommandToPersistedState(apiCommand);
                if (modifyDevice && !typedReplies.isEmpty()) {
                    new SetCustom.SetAttributesCollection(typedReplies).apply(getDevice());
                }
                if (callback != null) {
                    Map<String, String> stringReplies = new HashMap<>();
                    // Values are copied as strings for the callback, which runs on the main
                    // thread. A failed response calls its onError there instead.
                    replies.entrySet().stream().forEach(
                            e -> stringReplies.put(e.getKey(), e.getValue() != null ? e.getValue().toString() : null)
                    );
                    mainHandler.post(() -> callback.onSuccess(stringReplies));
                }
            } else if (callback != null) {
                mainHandler.post(() -> callback.onError("Can't get custom attributes!"));
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Builds a map holding only the values that differ from the snapshot, or every value when
     * forceUpdate is set. Numbers are compared as doubles, so an int 5 against a stored 5.0
     * compares equal and is left out. Strings are compared null-safely, and values of any other
     * type are dropped. Nothing is sent when the map ends up empty.
     */
    public void setCustomAttributes(Map<String, Object> customFields, boolean forceUpdate) {
        Runnable command = () -> {
            Device deviceState = persistedState.getSnapshot();
            Map<String, Object> typedAttributes = new HashMap<>();

            for (Map.Entry<String, Object> entry : customFields.entrySet()) {
                try {
                    if (entry.getValue() instanceof Number) {
                        Double number = ((Number) entry.getValue()).doubleValue();
                        Number inStoreAttribute = deviceState.getNumericAttribute(entry.getKey());
                        Double inStore = inStoreAttribute != null ? inStoreAttribute.doubleValue() : null;
                        if (forceUpdate || inStore == null || Double.compare(number, inStore) != 0) {
                            typedAttributes.put(entry.getKey(), number);
                        }
                    } else if (entry.getValue() instanceof String) {
                        String s = (String) entry.getValue();
                        String attributeStringValue = deviceState.getStringAttribute(entry.getKey());
                        if (forceUpdate || !TextUtils.equals(s, attributeStringValue)) {
                            typedAttributes.put(entry.getKey(), s);
                        }
                    } else if (entry.getValue() instanceof Date) {
                        Date d = (Date) entry.getValue();
                        Date dateAttribute = deviceState.getDateAttribute(entry.getKey());
                        if (forceUpdate || d != dateAttribute) {
                            typedAttributes.put(entry.getKey(), d);
                        }
                    } else if (entry.getValue() instanceof Boolean) {
                        Boolean b = (Boolean) entry.getValue();
                        Boolean booleanAttribute = deviceState.getBooleanAttribute(entry.getKey());
                        if (forceUpdate || b != booleanAttribute) {
                            typedAttributes.put(entry.getKey(), b);
                        }
                    }
                } catch (Exception e) {
                    devLog.e(e);
                }
            }

            if (!typedAttributes.isEmpty()) {
                SetCustom.SetAttributesCollection setFieldsCommand =
                        new SetCustom.SetAttributesCollection(typedAttributes);

                if (customFieldProcessor.setCustomAttributes(setFieldsCommand).isSuccess()) {
                    // Applied to the in-memory device first, and then recorded as a persisted
                    // command.
                    setFieldsCommand.apply(deviceState);
                    applyCommandToPersistedState(setFieldsCommand);
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Compared with TextUtils.equals, so a null stored value and a null v count as equal and
     * nothing is sent.
     */
    public void setCustomField(String k, String v) {
        Runnable command = () -> {

            Device deviceState = persistedState.getSnapshot();
            if (!TextUtils.equals(deviceState.getAttributeStringValue(k), v)) {
                SetCustom.StringAttribute setCustom = new SetCustom.StringAttribute(k, v);

                if (customFieldProcessor.setCustomField(setCustom).isSuccess()) {
                    setCustom.apply(deviceState);
                    applyCommandToPersistedState(setCustom);
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Like the string overload: the request is sent only when the check sees a difference, and the
     * snapshot changes only on success.
     */
    public void setCustomField(String k, Number v) {
        Runnable command = () -> {
            Device deviceState = persistedState.getSnapshot();
            if (deviceState.getNumericAttribute(k) != v) {
                SetCustom.NumericAttribute setCustom = new SetCustom.NumericAttribute(k, v);

                if (customFieldProcessor.setCustomField(setCustom).isSuccess()) {
                    setCustom.apply(deviceState);
                    applyCommandToPersistedState(setCustom);
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Seconds and milliseconds are cleared before comparing and sending. For example, 10:15:42.500
     * becomes 10:15:00.000, so another date in the same minute compares equal and no request is
     * made. The value is sent when no date is stored or the times in milliseconds differ.
     */
    public void setCustomField(String k, Date d) {
        Runnable command = () -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            Date date = calendar.getTime();
            Device deviceState = persistedState.getSnapshot();
            if (deviceState.getDateAttribute(k) == null || deviceState.getDateAttribute(k).getTime() != date.getTime()) {
                SetCustom.DateAttribute setCustom = (new SetCustom.DateAttribute(k, date));

                if (customFieldProcessor.setCustomField(setCustom).isSuccess()) {
                    setCustom.apply(deviceState);
                    applyCommandToPersistedState(setCustom);
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Like the other overloads: the value is sent when the check sees a difference, and the
     * snapshot is updated only on success.
     */
    public void setCustomField(String k, Boolean b) {
        Runnable command = () -> {
            Device deviceState = persistedState.getSnapshot();
            if (deviceState.getBooleanAttribute(k) != b) {
                SetCustom.BooleanAttribute setCustom = new SetCustom.BooleanAttribute(k, b);

                if (customFieldProcessor.setCustomField(setCustom).isSuccess()) {
                    setCustom.apply(deviceState);
                    applyCommandToPersistedState(setCustom);
                }
            }
        };
        executorService.schedule(command, defaultExecutionDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns null when there is no snapshot.
     */
    public String getAlias() {
        Device state = getDevice();
        return state != null ? state.alias : null;
    }


    /**
     * Reads the server user id from the attribute map under DMC_USER_ID_KEY.
     */
    public String getDmcUserId() {
        Device state = getDevice();
        return state != null ? state.getDmcAttributes().get(DMC_USER_ID_KEY) : null;
    }

    public String getPushToken() {
        Device state = getDevice();
        return state != null ? state.getPushToken() : null;
    }

    /**
     * Push counts as enabled only when the flag is set and a non-empty token is stored.
     */
    public boolean isPushEnabled() {
        Device state = getDevice();
        return state != null &&
                state.pushEnabled &&
                !TextUtils.isEmpty(state.getPushToken());
    }

    /**
     * Every getter reads through this method; it returns null when the store is missing or has no
     * snapshot.
     */
    public Device getDevice() {
        return persistedState != null ? persistedState.getSnapshot() : null;
    }

    public String getAttributeStringValue(String attributeName) {
        Device state = getDevice();
        return state != null ? state.getAttributeStringValue(attributeName) : null;
    }

    /**
     * Rebuilds a payload from the map that getDevicePayload saved, wrapped in an object under the
     * key "get" before being passed to DevicePayload. If nothing was saved, the map is empty.
     */
    public DevicePayload getDevicePayloadCached() throws JSONException {
        Map<String, String> dmcMap = SharedPreferenceUtil.getInstance().getDMCDeviceInfoMapfromSP();
        JSONObject result = new JSONObject(dmcMap);
        JSONObject response=new JSONObject();
        response.put("get",result);
        return new DevicePayload(response);
    }

    @Override
    public String getInitEventKey() {
        return INIT_EVENT_KEY;
    }

    /**
     * Reports whether init has completed its background steps, based on the flag set on the main
     * thread.
     */
    @Override
    public boolean isInitialized() {
        return deviceProxyInitialized;
    }

    /**
     * Starts Firebase token deletion without waiting for it. It then deletes each entry directly
     * inside the app's files directory and inside its shared_prefs directory. File.delete fails on
     * non-empty directories, so nested contents remain. The in-memory snapshot and fields are not
     * touched here.
     */
    public void reset(){
        FirebaseMessaging.getInstance().deleteToken();
        if(context !=null){
            File cacheDir= context.getFilesDir();
            if ( cacheDir != null ){
                File[] files = cacheDir.listFiles();
                                if ( files != null ) {
                                for (File file : files) file.delete();
                            }
            }
            // shared_prefs under the app's data directory is where Android keeps SharedPreferences
            // files.
            File dir = new File(this.context.getApplicationInfo().dataDir, "shared_prefs");
            if ( dir != null && dir.isDirectory() ) {
                File[] files = dir.listFiles();
                                                if ( files != null ) {
                                for (File file : files) file.delete();
                            }
            }
        }
    }
}
