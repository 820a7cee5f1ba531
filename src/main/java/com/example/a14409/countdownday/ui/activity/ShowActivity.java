/*
 * Shows one saved countdown or counter record and lets the user delete it, toggle a live time
 * readout, edit it, change its background, save the visible card as an image, or share that image.
 * The record arrives as a serializable extra, and getContext reloads it from the "Compile" table
 * by its compileid. loadViewLayout reads compileData, so it relies on getContext having set it.
 * processLogic starts a once-per-second timer, which onDestroy cancels. A background change passes
 * through the permission check, an ImageDialog whose callbacks start a picker or the camera, and
 * onActivityResult, which writes the new path back to the table; saving and sharing both go
 * through saveShowData, which renders showSpace into a bitmap.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.ui.view.ShareDialgo;
import com.example.a14409.countdownday.utils.BitmapUtisl;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.Contants;
import com.example.a14409.countdownday.utils.DPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.ShareFileUtils;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.Utils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ImageDialog.ImageInterface so the background dialog calls back into onImage, onCamera
 * or onSelected, and implements the EasyPermissions callbacks so the dialog can open once the
 * camera and storage grants arrive.
 */
public class ShowActivity extends BaseActivity implements ImageDialog.ImageInterface, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.bg_modification)
    ImageView bgModification;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.show_bg)
    ImageView showBg;
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_time)
    TextView showTime;
    @BindView(R.id.show_day)
    TextView showDay;
    @BindView(R.id.show_day_state)
    TextView showDayState;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.id_data_details)
    TextView idDataDetails;
    @BindView(R.id.show_delete)
    LinearLayout showDelete;
    @BindView(R.id.show_switch)
    LinearLayout showSwitch;
    @BindView(R.id.show_back)
    ImageView showBack;
    @BindView(R.id.modification)
    ImageView modification;
    @BindView(R.id.show_share)
    LinearLayout showShare;
    @BindView(R.id.show_save)
    View showSave;
    @BindView(R.id.show_space)
    View showSpace;
    private CompileData compileData;
    private String type;
    private SQLCreate sqlCreate;
    private Calendar instance;
    private Timer timer;
    /**
     * Used by both the album picker and the preset-picture screen, so onActivityResult handles
     * their results with one branch.
     */
    private int START_IMG_REQUESTCODE = 10;
    /**
     * Sent back to the caller as the "isChanged" extra when the back button is pressed.
     */
    private boolean isChanged = false;
    private ImageDialog imageDialog;
    /**
     * Camera output target. useCamera sets it and the request-code-1 branch of onActivityResult
     * reads it, so that branch depends on useCamera having run in this instance.
     */
    private File file;
    /**
     * Both entries must be granted before the background dialog opens. initPermission and
     * onPermissionsGranted each check the whole array.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private IWXAPI api;

    private static final int REQUEST_CODE_CHANGE = 100;
    /**
     * Shared by the permission request and the NewCounterActivity edit launch. A RESULT_OK
     * carrying this code in onActivityResult closes this screen.
     */
    private final int mRequestCode = REQUEST_CODE_CHANGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registered WeChat handle is kept for shareImgToWeixin, which uses it to check that
        // the app is installed and to send the request.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Contants.WECHAT_APP_ID);
        // Registered here and unregistered in onDestroy, so each instance is subscribed only while
        // it exists.
        EventBus.getDefault().register(this);
        // The "倒计时" value selects CompileActivity in the edit listener; any other value selects
        // NewCounterActivity.
        type = getIntent().getStringExtra("type");
        Log.d("typeeeees", type);
    }

    /**
     * Opens the background dialog at once if both permissions are held. Otherwise it asks for
     * them, and onPermissionsGranted opens the dialog after the grant.
     */
    private void initPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            applyWritePermission();
        } else {
            EasyPermissions.requestPermissions(this, "需要相机，和相册权限", mRequestCode, permissions);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_show;
    }

    @Override
    protected Activity getContext() {
        // Only the compileid of the intent copy is used; the row is re-read so that edits saved
        // elsewhere show here. If the extra is absent, compileData stays null.
        compileData = (CompileData) getIntent().getSerializableExtra("CompileData");
        if (compileData != null) {
            compileData = new SQLCreate(ShowActivity.this, "Compile").queryData(compileData.compileid);
        }
        return ShowActivity.this;
    }


    @Override
    protected void loadViewLayout() {
        // The background is loaded only when a path is stored; otherwise the layout's own image
        // stays in place.
        if (!TextUtils.isEmpty(compileData.bg_path)) {
            Glide.with(this).load(compileData.bg_path).into(showBg);
        }
        showName.setText(compileData.headline);
        showTime.setText(compileData.date + "    " + Utils.getDayOfWeek(compileData.date));

        // A dateDiff result of "0" is treated as a date already reached: the label "已经" is shown
        // with the dateDiffOut count. Any other result is shown as the remaining count under "还有".
        // The timer below makes the same test.
        if (Utils.dateDiff(compileData.date).equals("0")) {
            showDayState.setText("已经");
            showDay.setText(Utils.dateDiffOut(compileData.date));
        } else {
            showDayState.setText("还有");
            showDay.setText(Utils.dateDiff(compileData.date));
        }
        // bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise the call
        // throws IllegalArgumentException.
        showDay.setTextColor(Color.parseColor(compileData.bgcolor));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Kept as a field for the delete confirmation in setListener.
        sqlCreate = new SQLCreate(ShowActivity.this, "Compile");
        //开始做数据详情，每秒刷新一次
        timer = new Timer();
        // Fires at once and then every 1000 ms until onDestroy. The body is posted to the UI
        // thread because idDataDetails can only be changed there.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh Calendar on each tick, so the fields read below hold the current
                        // time.
                        instance = Calendar.getInstance();
                        if (compileData != null) {
                            if (compileData.date != null) {
                                String outData = null;
                                // For a reached date the readout is just the current time of day;
                                // at 14:05:30 it shows "14时05分30秒".
                                if (Utils.dateDiff(compileData.date).equals("0")) {
                                    outData = String.format("%02d时%02d分%02d秒", instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND));
                                    Log.d("dataaaa past", outData);
                                } else {
                                    // Pending branch counts down the seconds left to the next
                                    // midnight. At 14:05:30 it shows "09时54分30秒".
                                    int left = 24 * 3600 - (instance.get(Calendar.HOUR_OF_DAY) * 3600 + instance.get(Calendar.MINUTE) * 60 + instance.get(Calendar.SECOND));
                                    outData = String.format("%02d时%02d分%02d秒", left / 3600, left / 60 % 60, left % 60);
                                    Log.d("dataaaa dealy", outData);
                                }
                                idDataDetails.setText(outData);
                            }
                        }

                    }
                });

            }


        }, 0, 1000);

    }

    @Override
    protected void setListener() {

        showDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ShowActivity.this).setMessage("是否删除< " + compileData.headline + " >这个提醒?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the row matched on compileid. RESULT_OK is set before
                                // finishing so the caller knows the list changed.
                                sqlCreate.delete("compileid", compileData);
                                SmToast.toast("删除成功");
                                MobclickAgent.onEvent(ShowActivity.this, "data_delete", compileData.toString());
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCancelable(false).create().show();
            }
        });


        showSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button shows and hides the per-second readout; the timer keeps updating
                // it while it is hidden.
                if (idDataDetails.getVisibility() == View.GONE) {
                    idDataDetails.setVisibility(View.VISIBLE);
                } else {
                    idDataDetails.setVisibility(View.GONE);
                }
            }
        });


        bgModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are checked on every tap, so the dialog opens only through
                // initPermission or the grant callback.
                initPermission();
                MobclickAgent.onEvent(MyApplication.getAppContext(), "background_edit");
            }
        });
        showBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the current record, including any bg_path changed on this screen,
                // together with the isChanged flag.
                Intent intent = new Intent();
                intent.putExtra("CompileData", compileData);
                intent.putExtra("isChanged", isChanged);
                setResult(RESULT_OK, intent);
                finish();
                MobclickAgent.onEvent(MyApplication.getAppContext(), "data_back_B");
            }
        });

        modification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown editor is started without waiting for a result. The counter editor
                // is started for a result, and its RESULT_OK closes this screen in
                // onActivityResult.
                if (type.equals("倒计时")) {
                    Intent intent1 = new Intent(ShowActivity.this, CompileActivity.class);
                    intent1.putExtra("type", "1");
                    intent1.putExtra("CompileData", compileData);
                    ShowActivity.this.startActivity(intent1);
                    MobclickAgent.onEvent(MyApplication.getAppContext(), "data_edit");
                } else {
                    Intent intent = new Intent(ShowActivity.this, NewCounterActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("CompileData", compileData);
                    startActivityForResult(intent, mRequestCode);
                    MobclickAgent.onEvent(MyApplication.getAppContext(), "data_edit");
                }
            }
        });
        showSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rendering and writing run on a worker thread. Dismissal is posted back to the UI
                // thread, which owns the loading dialog; it runs on both success and failure.
                showLoadingDialog("保存中");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveShowData();
                            SmToast.toast("已保存到相册");
                        } catch (Exception e) {
                            e.printStackTrace();
                            SmToast.toast("保存失败");
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        });
                    }
                }).start();
                MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_save_click");
            }
        });

        showShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report(Contants.report_event_button_share_sucess);

                ShareDialgo shareDialgo = new ShareDialgo(ShowActivity.this, new ShareDialgo.OnClick() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each share renders and saves a new image, then waits 500 ms before
                            // passing the path on. Any exception, from saving or from a share
                            // helper, is only printed.
                            String path = saveShowData();
                            Thread.sleep(500);

                            // The tapped view id chooses the target: qq uses the QQ helper, weixin
                            // sends to a chat (scene 1), and friends sends to the timeline (scene
                            // 2).
                            switch (v.getId()) {
                                case R.id.qq:
                                    ShareFileUtils.shareImageToQQ(ShowActivity.this, path);
                                    break;
                                case R.id.weixin:
                                    shareImgToWeixin(path, 1);
                                    break;
                                case R.id.friends:
                                    shareImgToWeixin(path, 2);
                                    break;
                                default:
                                    break;
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                shareDialgo.show();

            }
        });
    }

    /**
     * 保存图片到系统相册
     */
    private static String insertImageToSystem(Context context, String bmp) {
        String url = "";
        try {
            // Copies the file at the given path into the MediaStore, titled with the current
            // millisecond time. If the file cannot be found, the empty string stays as the result.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, System.currentTimeMillis() + "", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 把展示区域绘制成图片并保存到相册
     */
    private String saveShowData() {
        // The 20 dp margin is converted to pixels for this screen's density, so the border scales
        // with the device.
        int margin = DPUtil.dip2px(ShowActivity.this, 20);
        BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_download);
        // The view must already be laid out: a zero width or height makes createBitmap throw. The
        // canvas is the view plus a margin on every side. With a margin of 60 px, a 1000×1500 view
        // gives 1120×1620.
        Bitmap bitmap = Bitmap.createBitmap(showSpace.getWidth() + 2 * margin, showSpace.getHeight() + 2 * margin, Bitmap.Config.ARGB_8888);

        //准备画布
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole canvas first, so the margin and any transparent parts of the view come
        // out white rather than transparent.
        canvas.drawColor(Color.WHITE);


        //把展示区域绘制到画布上
        canvas.translate(margin, margin);
        showSpace.draw(canvas);
        canvas.save();
        // The saved path is returned to the caller, and the scan broadcast asks the media scanner
        // to index the new file.
        String path = BitmapUtisl.saveImageToGallery(this, bitmap);
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
        return path;

    }

    /**
     * 分享图片到第三方应用
     *
     * @param activity    上下文
     * @param imgPath     图片路径
     * @param packageName 应用包名
     * @param clsName     应用启动的activity类名
     * @return 是否分享成功
     */
    public boolean shareImg(Activity activity, String imgPath, String packageName, String clsName) {
        // Returns false for a null path or activity, or for a file that does not exist. It returns
        // true only when the chooser starts without throwing.
        if (imgPath == null || activity == null) {
            return false;
        }

        Intent sendIntent = new Intent();
        File imageFileToShare = new File(imgPath);
        if (!imageFileToShare.exists()) {
            return false;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = UriUtils.file2Uri(imageFileToShare);              //只适用于7.0
        } else {
            uri = Uri.fromFile(imageFileToShare);                   //只适用于7.0之前
        }
        // The package named in the check is targeted with setPackage alone; any other package,
        // when a class name is also given, gets an explicit component.
        if (packageName != null && clsName != null) {
            if (packageName.equals("com.sina.weibo")) {
                sendIntent.setPackage(packageName);
            } else {
                sendIntent.setComponent(new ComponentName(packageName, clsName));
            }
        }
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI built above.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any non-null package name is also set as the package, whether or not a class name was
        // given.
        if (packageName != null) {
            sendIntent.setPackage(packageName);
        }
        Intent chooserIntent = Intent.createChooser(sendIntent, "Share To");
        try {
            activity.startActivity(chooserIntent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("error", "sysShareImg Exception:" + ex.getMessage());
            return false;
        }


    }


    /**
     * 调用摄像头
     */
    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name uses the current millisecond time, so each capture gets a new file under
        // the "test" folder on external storage.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/test/" + System.currentTimeMillis() + ".jpg");
        // Creates the parent folders and an empty file first, so the URI handed to the camera
        // points at an existing file. The camera writes the full image there, and the result comes
        // back with request code 1.
        file.getParentFile().mkdirs();
        FileUtils.createOrExistsFile(file);
        Uri uri = UriUtils.file2Uri(file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    public void applyWritePermission() {
        // An EventMessage is posted before the dialog opens. This class's own greenrobot
        // subscriber, onReceiveMsg, does nothing with it.
        EventBus.getDefault().post(new EventMessage("isOpenCamera"));
        SplashActivityLifecycleCallBack.apuseLoop();
        imageDialog = new ImageDialog(ShowActivity.this, R.style.image_dialog);
        imageDialog.setImageInterface(ShowActivity.this);
        imageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改背景图片成功
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                showBg.setImageDrawable(resource);
            }
        };
        // The album and preset pickers return IMAGE_RESULE_CODE with the path as an extra. The
        // path is written to bg_path and to the table at once, so it persists even if the user
        // leaves without pressing back.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            String path = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            Glide.with(this).load(path).into(simpleTarget);
            compileData.bg_path = path;
            SQLCreate sqlCreate = new SQLCreate(ShowActivity.this, "Compile");
            sqlCreate.updateCompileData(compileData);
            SmToast.toast("背景更换成功");
        }
        // RESULT_OK means the camera wrote to the file created in useCamera. Its absolute path is
        // stored the same way as a picked image.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Glide.with(this).load(file.getAbsolutePath()).into(simpleTarget);
            SmToast.toast("背景更换成功");
            compileData.bg_path = file.getAbsolutePath();
            SQLCreate sqlCreate = new SQLCreate(ShowActivity.this, "Compile");
            sqlCreate.updateCompileData(compileData);
        }
        // A successful edit in the counter editor closes this screen as well.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            finish();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static Constents.ISRESU flag is checked on every resume; while it is set, this
        // screen closes itself as soon as it returns to the foreground.
        if (Constents.ISRESU) {
            ShowActivity.this.finish();
        }
    }


    @Override
    protected void bindViews() {

    }

    /**
     * Each dialog callback dismisses the dialog before starting the next screen. Album and preset
     * both use START_IMG_REQUESTCODE.
     */
    @Override
    public void onImage() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_album");
    }

    @Override
    public void onCamera() {
        // The camera path goes through useCamera, which sets the output file before the capture
        // starts.
        imageDialog.dismiss();
        useCamera();
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_camera");
    }

    @Override
    public void onSelected() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, SelectedActivity.class), START_IMG_REQUESTCODE);
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_optional");
    }

    ////=======权限适配========
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called with only the permissions just granted, so the full array is checked again; the
        // dialog opens only when camera and storage are both held.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            applyWritePermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial ("don't ask again") leads to the settings dialog; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.Theme_AppCompat_Dialog)
                    .setTitle("去设置打开权限")
                    .build()
                    .show();
        }
    }

    /**
     * 分享图片到微信
     * scene== 1:好友 2.朋友圈
     *
     * @param PATH 图片路径
     */
    public void shareImgToWeixin(String PATH, int scene) {
        // A missing file shows a toast and returns. If WeChat is not installed, nothing is sent
        // and no message is shown.
        System.out.println("----------shareToWeixin--path:" + PATH);
        //检测文件是否存在
        File file = new File(PATH);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        //判断是否安装了微信
        if (api.isWXAppInstalled()) {
            Bitmap bmp = BitmapFactory.decodeFile(PATH);
            WXImageObject imgObj = new WXImageObject(bmp);
            int num1 = bmp.getByteCount();
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // The thumbnail width is fixed at 100 px and the height keeps the aspect ratio. A
            // 1120×1620 image gives a scale of about 0.0893, which yields 100×144.
            float scale = 100f / width;
            int thumbW = (int) (width * scale);
            int thumbH = (int) (height * scale);
            System.out.println("----------thumbBmp w:" + thumbW + "h:" + thumbH);
            //将bp生成缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbW, thumbH, true);
            int num = thumbBmp.getByteCount();
            System.out.println("----------thumbBmp num1:" + num1 + "------num:" + num);
            bmp.recycle();
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // bmpToByteArray is called with true, so the thumbnail bitmap is recycled once its
            // bytes are taken.
            msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // Tags the request with "img" followed by the current millisecond time, so each
            // request gets its own transaction string.
            req.transaction = buildTransaction("img");
            req.message = msg;
            api.sendReq(req);
        }
    }

    /**
     * Encodes the bitmap as PNG, which ignores the quality value. The bitmap is recycled after
     * encoding only when needRecycle is true, so the caller must not use it again in that case.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) { //压缩后回收原图
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildTransaction(final String type) {
        // With a null type the result is just the millisecond time; otherwise it is the type
        // followed by that time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    //========eventBus=====

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the per-second task so it no longer posts updates to the UI thread for this screen
        // after it is destroyed.
        timer.cancel();
    }

    /**
     * 绑定EventBus的事件处理方法
     */
    @Subscribe
    public void onEvent(String eventMessage) {

        Log.d("eventbus", eventMessage);
    }

}
