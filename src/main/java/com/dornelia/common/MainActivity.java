package com.dornelia.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.report.td.TDEventContans;
import com.uniadsdk.utils.AdUtils;
import com.unity3d.player.UnityPlayerActivity;
import com.ydtx.rhsdk.IYDActivitySDKListener;
import com.ydtx.rhsdk.YDSDK;
import com.ydtx.rhsdk.plugin.YDUser;
import com.ydtx.rhsdk.utils.SimplePreference;
import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

import java.io.IOException;

/**
 * Unity host activity that forwards each lifecycle callback to both SDK singletons and plays
 * looping background music from an asset.
 */
public class MainActivity extends UnityPlayerActivity {
    private static MediaPlayer player;
    private static AssetManager assetManager;
    /**
     * Static, so it outlives this activity instance; only checkBgMusic sets it, and nothing shown
     * resets it to false.
     */
    static boolean musicEnabled =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Docking.fromActivityOnCreate(this);
        checkBgMusic(this);
        setYDRHSDKListener();
        YDSDK.getInstance().onCreate();
        YDUniAdSDK.getInstance().onCreate();

        // Polls off the UI thread every 500 ms, at most 12 reads, then hands off to the UI thread,
        // because the SDK calls there take the activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isOk = false;
                int time = 0;
                // Poll the readiness flag for up to 6 seconds
                while (time < 6000) {
                    // A missing key reads as 1, so without a stored value the loop ends on the
                    // first read.
                    int ok = SimplePreference.getInt(decrypt_string.decrypt(new int[]{0x9d95,0xe0,0xfb,0xfc,0xf4,0xf1,0xca,0xfc,0xe6,0xca,0xfa,0xfe}),1, YDSDK.getInstance().getApplication());
                    if (ok==1){
                        isOk = true;
                        break;
                    }
                    try {
                        Thread.sleep(500);
                        time += 500;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                boolean finalIsOk = isOk;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches run the same init; the not-ready branch only adds the
                        // report event.
                        if (finalIsOk) {
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                        } else {
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                            AdUtils.doTDCommonReport(TDEventContans.TD_EVENT_REQUEST_AD_CONFIG, decrypt_string.decrypt(new int[]{0x1d6,0xa5,0xb2,0xbd,0x5708,0x8dd5,0x8c53,0x6420}),decrypt_string.decrypt(new int[]{0x9cc5}));
                        }
                    }
                });
            }
        }).start();

    }


    private void setYDRHSDKListener() {
        YDSDK.getInstance().setSDKListener(new IYDActivitySDKListener() {

            @Override
            public void onAuthResult(UToken token) {

            }

            @Override
            public void onRealNameResult(URealNameInfo realNameInfo) {

            }

            @Override
            public void onLoginResult(String token) {
            }

            @Override
            public void onSwitchAccount() {

            }

            @Override
            public void onSwitchAccount(String params) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onResult(int code, String msg) {
                String gameCode=decrypt_string.decrypt(new int[]{0xe6da,0xb6,0xb5,0xbd,0xb3,0xb4,0x85,0xa8,0xbf,0xa9,0xaf,0xb6,0xae});
                switch (code) {
                    // Only codes 5 and 4 are reported; any other code is ignored.
                    case 5:
                        // login failed
                        try {
                            // Report errors are caught so they do not escape the SDK callback.
                            AdManager.getInstance().doLoginReport(gameCode, 0, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        // login succeeded
                        try {
                            AdManager.getInstance().doLoginReport(gameCode, 1, decrypt_string.decrypt(new int[]{0xe1a6,0x97dd,0xbef3,0x83b6,0xb339}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onCancelQuitResult() {

            }

            @Override
            public void onSureQuitResult() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        YDSDK.getInstance().onResume();
        YDUniAdSDK.getInstance().onResume();
        // The player was released in onPause, so this builds a fresh one whenever music was
        // enabled at onCreate.
        if(musicEnabled){
            startMusic(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        YDSDK.getInstance().onPause();
        YDUniAdSDK.getInstance().onPause();
        try{
            // Nulling after release makes startMusic create a new player instead of calling start
            // on a released one.
            if(player!=null) {
                player.reset();
                player.release();
                player=null;
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        YDSDK.getInstance().onStop();
        YDUniAdSDK.getInstance().onStop();
        // onPause usually ran first, leaving player null, so this is then a no-op.
        try{
            if(player!=null) {
                player.reset();
                player.release();
                player=null;
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        YDSDK.getInstance().onStart();
        YDUniAdSDK.getInstance().onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YDSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YDSDK.getInstance().onDestroy();
        YDUniAdSDK.getInstance().onDestory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YDSDK.getInstance().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YDSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The ad SDK counts each user interaction, and dispatchTouchEvent adds every MOVE.
        YDUniAdSDK.getInstance().onScreenTouchEvent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE){
            YDUniAdSDK.getInstance().onScreenTouchEvent();
        }
        // Every touch event reaches the ad SDK before normal dispatch, whatever its action.
        YDUniAdSDK.getInstance().onScreenTouchEventXY(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true marks every key-up as handled, so the Activity default back action, which
        // fires on key up, is not reached from here.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posted to run later on the main thread, not inside the key event.
            YDSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }
        return false;
    }

    public void exit() {
        // Back does nothing unless the user plugin reports support for this feature.
        if (YDUser.getInstance().isSupport(decrypt_string.decrypt(new int[]{0xa287,0xe2,0xff,0xee,0xf3}))) {
            YDUser.getInstance().exit();
        }
    }

    public void prepareMusic()  {
        player = new MediaPlayer();
        assetManager=getAssets();
        String fileName=decrypt_string.decrypt(new int[]{0x4d0d,0x6c,0x6c,0x23,0x60,0x7d,0x3e});
        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd(fileName);
            player.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is not used; releasing and nulling lets the next startMusic rebuild the player.
     */
    public static void stopMusic(Context context) {
        // 停止播放音频
        if(player!=null) {
            player.reset();
            player.release();
            player=null;
        }
    }

    /**
     * An existing player is resumed; otherwise a new one is built from the asset.
     */
    public static void startMusic(Context context) {
        if (player != null) {
         player.start();
        } else {
            player = new MediaPlayer();
            assetManager=context.getAssets();
            String fileName = decrypt_string.decrypt(new int[]{0x9496,0xf7,0xf7,0xb8,0xfb,0xe6,0xa5});
            try {
                AssetFileDescriptor fileDescriptor = assetManager.openFd(fileName);
                player.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                fileDescriptor.close();
                player.prepare();
                player.start();
                // Looping is only set after the first play-through ends; from then on the player
                // repeats by itself.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()   {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer)
                    {
                        // Uses the static field, not the callback argument.
                        player.start();
                        player.setLooping(true);
                    }


                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void checkBgMusic(Context context){
        // Private preferences file named from the package name plus a fixed suffix.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{0x27d5,0xfb,0xa3,0xe7,0xfb,0xa5,0xb9,0xb4,0xac,0xb0,0xa7,0xa5,0xa7,0xb0,0xb3,0xa6}), Context.MODE_PRIVATE);
        // A missing key means music stays off.
        boolean bgMusic = preferences.getBoolean(decrypt_string.decrypt(new int[]{0xbfee,0x8c,0x89,0x83,0x9b,0x9d,0x87,0x8d}), false);
        if (bgMusic){
            musicEnabled=true;
        }
    }
}
