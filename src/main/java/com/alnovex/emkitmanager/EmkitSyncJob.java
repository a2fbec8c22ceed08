/*
 * A WorkManager worker that, on each run, may start geofence monitoring and then reads three
 * proximity settings from the application data. Each setting comes through its own
 * getApplicationInfo request on a lazily built InitCore. A value of "1" posts a START config on
 * EventBus for beacons or Gimbal, or registers a battery receiver. That receiver reads the level
 * once, unregisters itself and passes the level to updateBatteryStatus. updateBatteryStatus keeps
 * a small state in SharedPreferences and submits a sighting when the battery crosses or keeps
 * dropping below 40. getLowBattery dereferences initManager without a check, so doWork must build
 * it before the three getters run.
 */
package com.alnovex.emkitmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.alnovex.emkitmanager.utils.EmkitUtility;
import com.alnovex.emkitproximity.ProximityMaster;
import com.alnovex.emkitproximity.holder.BeaconProximityConfig;
import com.alnovex.emkitproximity.holder.BeaconProximityEnum;
import com.alnovex.emkitproximity.holder.GimbalProximityConfig;
import com.alnovex.emkitproximity.notifier.EmkitUserPlacesNotifier;
import com.alnovex.initv2.EmkitInstance;
import com.alnovex.initv2.core.ApplicationDataListener;
import com.alnovex.initv2.core.InitConfig;
import com.alnovex.initv2.core.InitCore;
import com.alnovex.initv2.holder.EmkitSightingsNotifier;
import com.alnovex.initv2.model.EmkitSightingObject;
import com.alnovex.initv2.model.EmkitSightingsResponse;
import com.alnovex.initv2.new_model.ApplicationData;
import com.alnovex.initv2.new_model.ProximityServices;
import com.alnovex.initv2.retrofit.InitGeneralAPIService;
import com.alnovex.initv2.utility.InitV2Utility;
import com.alnovex.venueidentity.utils.IdentityUtility;
import com.lanmefen.utils.utils.VzCalendar;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class EmkitSyncJob extends Worker {

    public static final String TAG = "EmkitSyncJob";
    /**
     * Static so the receiver reference outlives a single worker instance; onReceive unregisters
     * through this field, not through itself.
     */
    private static BroadcastReceiver mReceiver = null;
    /**
     * Created on the first doWork call and reused by the three getters.
     */
    private InitCore initManager = null;

    public EmkitSyncJob(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {

        if (initManager == null) {
            initManager = InitConfig.buildInitCore(EmkitInstance.getContext());
        }

        System.out.println("Emkitsyncjob running");

        // start geofence service
        if(EmkitInstance.getContext().getResources().getString(R.string.emkit_proximity_monitoring).equalsIgnoreCase("on")){
            // Runs only when the emkit_proximity_monitoring string resource equals "on", ignoring
            // case; otherwise no geofence service is started.
            EmkitMaster.getInstance().startGeofenceService(new EmkitUserPlacesNotifier() {
                @Override
                public void emkitUserPlacesUpdated(String s) {
                    System.out.println("EmkitSyncJob geofence " + s);
                    // Forwards the full user places list from ProximityMaster, not the string
                    // passed to this callback; nothing is sent when no notifier has been set.
                    if (ProximityMaster.getPlaceUpdateNotifier() != null) {
                        // send user places
                        ProximityMaster.getPlaceUpdateNotifier().oneMkitUserPlacesUpdated(ProximityMaster.getInstance(EmkitInstance.getContext()).getUserPlaces());
                    }
                }

                @Override
                public void emkitUserPlacesUpdateFailure() {
                }
            });
        }


        // check BLE is enabled or not.
        getRadiusBle(new EmkitSyncJob.ProximityValueCallback() {
            @Override
            public void success(String radiusBleValue) {
                // Only "1" starts beacon proximity; any other value, or a failure, leaves it
                // untouched.
                if (radiusBleValue.equalsIgnoreCase("1")) {
                    executeBeaconProximityLogic();
                }
            }

            @Override
            public void failure() {
                //No implementation
            }
        });

        getGimbalBle(new EmkitSyncJob.ProximityValueCallback() {
            @Override
            public void success(String gimbalBleValue) {
                if (gimbalBleValue.equalsIgnoreCase("1")) {
                    executeGimbalProximityLogic();
                }
            }

            @Override
            public void failure() {
                //No implementation
            }
        });

        getLowBattery(new ProximityValueCallback() {
            @Override
            public void success(String lowBatteryValue) {
                if (lowBatteryValue.equalsIgnoreCase("1")) {
                    mReceiver = new BatteryBroadcastReceiver();
                    try {
                        EmkitInstance.getContext().unregisterReceiver(mReceiver);
                    }
                    catch (Exception e) {
                        // do nothing
                    }
                    // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                    // current battery state to onReceive right away rather than waiting for the
                    // next change.
                    EmkitInstance.getContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                }
            }

            @Override
            public void failure() {
                //No implementation
            }
        });

        if (EmkitUtility.getInstance(EmkitInstance.getContext()).isWalletModuleAvailable()&& IdentityUtility.getTenantDomain(EmkitInstance.getContext()).equalsIgnoreCase("sample-tenant.example"))
        {
        }
        // The only exit returns retry, so WorkManager reschedules this worker with backoff
        // whatever the callbacks found; the work is never marked as succeeded or failed.
        return Result.retry();
    }

    /**
     * Checks isRegistered before registering the application context because EventBus throws when
     * the same subscriber is registered twice; then posts a beacon config with the START mode.
     */
    private void executeBeaconProximityLogic(){
        if (!EventBus.getDefault().isRegistered(EmkitInstance.getContext().getApplicationContext())) {
            EventBus.getDefault().register(EmkitInstance.getContext().getApplicationContext());
        }
        BeaconProximityConfig beaconProximityConfig = new BeaconProximityConfig();
        beaconProximityConfig.setMode(BeaconProximityEnum.START.getTypeCode());
        EventBus.getDefault().post(beaconProximityConfig);
    }

    /**
     * Same flow as the beacon path, but posts a Gimbal config; the mode still comes from the
     * beacon enum's START code.
     */
    private void executeGimbalProximityLogic(){
        if (!EventBus.getDefault().isRegistered(EmkitInstance.getContext().getApplicationContext())) {
            EventBus.getDefault().register(EmkitInstance.getContext().getApplicationContext());
        }
        GimbalProximityConfig gimbalProximityConfig = new GimbalProximityConfig();
        gimbalProximityConfig.setMode(BeaconProximityEnum.START.getTypeCode());
        EventBus.getDefault().post(gimbalProximityConfig);
    }

    /**
     * Non-static inner class so onReceive can call updateBatteryStatus on the enclosing worker.
     */
    private class BatteryBroadcastReceiver extends BroadcastReceiver {

        private static final String BATTERY_LEVEL = "level";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra yields 0, which updateBatteryStatus treats as at or below 40.
            int percentage = intent.getIntExtra(BATTERY_LEVEL, 0);
            updateBatteryStatus(percentage);
            try {
                if (mReceiver != null){
                    // Unregistering after the first delivery makes each registration report a
                    // single level.
                    EmkitInstance.getContext().unregisterReceiver(mReceiver);
                }
            }
            catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Decides from stored state whether to send a sighting. Example: the level is 38 and the flag
     * is unset, so 38 is stored, the flag is set and a notify happens. At 30 nothing is sent,
     * since 30 is above 38-10=28. At 28 it stores 28 and notifies. A later level of 41 resets the
     * flag, so the next drop to 40 or below notifies again.
     */
    private void updateBatteryStatus(int batteryLevel) {

        Context context = EmkitInstance.getContext();

        boolean callNotify = false;

        SharedPreferences prefs = context.getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
        // The key is null when never stored; it is put into the sighting as it is.
        String eMkitAPIKey = prefs.getString("eMkitAPIKey", null);

        // The sighting is always built, but it is submitted only when callNotify becomes true
        // below.
        EmkitSightingObject emkitSightingObject = new EmkitSightingObject();
        emkitSightingObject.setBattery_level("" + batteryLevel);

        // The receiver id and the receiver owner id are both set to the user id.
        emkitSightingObject.setReceiver_id(InitV2Utility.getInstance(EmkitInstance.getContext()).getEmp2UserId());
        emkitSightingObject.setReceiver_owner_id(InitV2Utility.getInstance(EmkitInstance.getContext()).getEmp2UserId());
        emkitSightingObject.setTime(getUTCTime());
        emkitSightingObject.seteMkitAPIKey(eMkitAPIKey);
        emkitSightingObject.setReceiver_name("");
        // The same fixed string is used as transmitter name, id and owner id.
        emkitSightingObject.setTransmitter_name("LowBatteryBeacon-1");
        emkitSightingObject.setTransmitter_id("LowBatteryBeacon-1");
        emkitSightingObject.setTransmitter_owner_id("LowBatteryBeacon-1");
        emkitSightingObject.setTriggering_event("Sighted");

        // Runs before the flag check, so a level above 40 clears the flag in the same call and no
        // notify follows.
        if (batteryLevel > 40) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("batteryInitialValue", batteryLevel);
            editor.putBoolean("batteryInitialFlag", false);
            editor.apply();
        }

        if (prefs.getBoolean("batteryInitialFlag", false)) {
            // -1 means no stored value; each notify lowers the stored value, so every further
            // 10-point drop notifies again.
            if (prefs.getInt("batteryInitialValue", -1) != -1 && batteryLevel <= prefs.getInt("batteryInitialValue", -1)-10) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("batteryInitialValue", batteryLevel);
                editor.apply();
                callNotify = true;
            }
        }
        else {
            if (batteryLevel <= 40) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("batteryInitialValue", batteryLevel);
                editor.putBoolean("batteryInitialFlag", true);
                editor.apply();
                callNotify = true;
            }
        }

        if (callNotify) {
            InitGeneralAPIService initGeneralAPIService = new InitGeneralAPIService(EmkitInstance.getContext());
            Gson gson = new Gson();
            // The sighting is sent as Gson JSON; a network failure is ignored and nothing is
            // retried here.
            initGeneralAPIService.submitSightings(gson.toJson(emkitSightingObject), new EmkitSightingsNotifier() {
                @Override
                public void onSuccess(String sightingData) {
                    try {
                        Gson gson = new Gson();
                        EmkitSightingsResponse emkitSightingsResponse = gson.fromJson(sightingData, EmkitSightingsResponse.class);
                        // Only a response without an error code reaches handleNotification; parse
                        // errors, including a null result from fromJson, are caught and printed.
                        if (emkitSightingsResponse.getErrorCode() == null) {

                            EmkitUtility.getInstance(EmkitInstance.getContext()).handleNotification(emkitSightingsResponse);
                        }
                    }
                    catch (Exception e) {
                        //do nothing
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    // do nothing
                }
            });
        }
    }

    /**
     * Unlike the other two getters, a null applicationData here calls neither callback.
     */
    private void getLowBattery(final ProximityValueCallback proximityValueCallback) {

        initManager.getApplicationInfo(new ApplicationDataListener() {
            @Override
            public void onSuccess(ApplicationData applicationData) {
                if(applicationData != null){
                    ProximityServices proximityServices = applicationData.getProximityServices();
                    if(proximityServices != null && proximityServices.getLowBattery() !=null){
                        proximityValueCallback.success(proximityServices.getLowBattery());
                    } else {
                        proximityValueCallback.failure();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                proximityValueCallback.failure();
            }
        });

    }

    /**
     * When initManager is null, neither callback is called, so doWork takes no beacon action.
     */
    private void getRadiusBle(final ProximityValueCallback proximityValueCallback) {
        if(initManager !=null){
            initManager.getApplicationInfo(new ApplicationDataListener() {
                @Override
                public void onSuccess(ApplicationData applicationData) {
                    if(applicationData != null){
                        ProximityServices proximityServices = applicationData.getProximityServices();
                        if(proximityServices != null && proximityServices.getRadiusBle() !=null){
                            proximityValueCallback.success(proximityServices.getRadiusBle());
                        } else {
                            proximityValueCallback.failure();
                        }
                    } else {
                        proximityValueCallback.failure();
                    }
                }

                @Override
                public void onFailure(String message) {
                    proximityValueCallback.failure();
                }
            });
        }
    }

    private void getGimbalBle(final ProximityValueCallback proximityValueCallback) {
        if(initManager !=null){
            initManager.getApplicationInfo(new ApplicationDataListener() {
                @Override
                public void onSuccess(ApplicationData applicationData) {
                    if(applicationData != null){
                        ProximityServices proximityServices = applicationData.getProximityServices();
                        if(proximityServices != null && proximityServices.getGimbalBle() !=null){
                            proximityValueCallback.success(proximityServices.getGimbalBle());
                        } else {
                            proximityValueCallback.failure();
                        }
                    } else {
                        proximityValueCallback.failure();
                    }
                }

                @Override
                public void onFailure(String message) {
                    proximityValueCallback.failure();
                }
            });
        }
    }

    /**
     * Passes the UTC zone so that sighting timestamps do not depend on the device's time zone.
     */
    private String getUTCTime() {

        VzCalendar vzCalendar = new VzCalendar();
        return vzCalendar.toString("yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"));
    }
    /**
     * Lets each getter hand back one String setting from ProximityServices; callers compare it to
     * "1".
     */
    private interface ProximityValueCallback {
        /**
         * Called with the configured proximity value.
         */
        void success(String value);

        /**
         * Called when the value could not be obtained.
         */
        void failure();
    }
    /**
     * Loads the class by name; a ClassNotFoundException is printed and gives false.
     */
    private boolean isWalletModuleAvailable() {
        Class<?> className = null;
        try {
            className = Class.forName("com.alnovex.venuewallet.VenueWalletManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return className != null;
    }
}
