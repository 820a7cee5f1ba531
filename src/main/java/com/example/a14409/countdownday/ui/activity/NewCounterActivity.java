/*
 * Lets the user create a new counter entry or edit an existing one; the "type" extra picks the
 * mode, with "0" for new and anything else for edit. processLogic builds the CompileData or reads
 * it from the intent, then stores an MD5 of its toString() as a snapshot. The listeners copy every
 * switch and text edit straight into compileData, and saveData checks the fields, then inserts or
 * updates through SQLCreate. On back, the current hash is compared with the snapshot, and the user
 * is asked about saving only when they differ. String events on LocalEvent.theme repaint the
 * background.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.CompileDialog;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.YNDialog;
import com.google.common.eventbus.Subscribe;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class NewCounterActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_save)
    TextView headSave;
    @BindView(R.id.compile_headline)
    EditText compileHeadline;
    @BindView(R.id.headline)
    RelativeLayout headline;
    @BindView(R.id.arrows)
    TextView arrows;
    @BindView(R.id.compile_bg)
    View compileBg;
    @BindView(R.id.bgcolor)
    RelativeLayout bgcolor;
    @BindView(R.id.compile_date)
    TextView compileDate;
    @BindView(R.id.date)
    RelativeLayout date;
    @BindView(R.id.class_type_value)
    TextView classTypeValue;
    @BindView(R.id.class_type)
    RelativeLayout classType;
    @BindView(R.id.switch_compile)
    SwitchCompat switchCompile;
    @BindView(R.id.stick)
    RelativeLayout stick;
    @BindView(R.id.screen_open_state)
    SwitchCompat screenOpenState;
    @BindView(R.id.screen_open)
    LinearLayout screenOpen;
    @BindView(R.id.compile_remind)
    TextView compileRemind;
    @BindView(R.id.remind)
    RelativeLayout remind;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.edit_import)
    EditText editImport;
    @BindView(R.id.deleted_data)
    LinearLayout deletedData;
    @BindView(R.id.ll_compile_main)
    LinearLayout llCompileMain;

    /**
     * "0" means create. Any other value reads the entry from the intent and updates it on save.
     * Only "1" also fills the views and shows the delete row.
     */
    private String type;
    CompileData compileData;
    /**
     * MD5 of compileData.toString() taken when the screen opens, before any user edit.
     * onBackPressed compares against it to find unsaved changes.
     */
    String historyBeanHash;
    private String historyTitle;

    private SQLCreate sqlCreate;
    /**
     * Reset in processLogic and set true only by the edit branch of saveData. It is returned to
     * the caller in the result intent.
     */
    private boolean isChanged = false;

    @Override
    protected int getContentId() {
        return R.layout.activity_new_counter;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle save) {
        Constents.ISRESU = true;
        isChanged = false;

        // One SQLCreate over "Compile" serves the insert, update and delete calls below.
        sqlCreate = new SQLCreate(NewCounterActivity.this, "Compile");
        type = getIntent().getStringExtra("type");
        Log.d("tagggpy", type);
        if (type.equals("0")) {
            // Defaults for a new entry: not pinned, today's date, an empty remark. bgcolor is
            // assigned twice, and the later value is the one kept.
            compileData = new CompileData();
            compileData.bgcolor = Constents.BgColor[0];
            compileData.stick = "0";
            compileData.remark = "";
            compileData.date = DateUtil.getDay();
            compileData.headline = "正计时";
            compileData.bgcolor = "#FFFFFFFF";
            compileData.type = "正计时";
            // historyTitle is the headline the entry had when the screen opened; saveData removes
            // the calendar event under it when the headline has changed.
            historyTitle = compileHeadline.getText().toString();
        } else {
            compileData = (CompileData) getIntent().getSerializableExtra("CompileData");
            historyTitle = compileData.headline;
        }
        // The snapshot covers the defaults or the received entry as they stand here, so later
        // changes made through the listeners make the hashes differ.
        historyBeanHash = EncryptUtils.encryptMD5ToString(compileData.toString());

        // For "1" the stored values are pushed into the views. The pin switch is turned on only
        // when stick is "1" and otherwise keeps its layout default.
        if (type.equals("1")) {
            deletedData.setVisibility(View.VISIBLE);//删除栏可见
            if (compileData.stick.equals("1")) {//已置顶时打开开关
                switchCompile.setChecked(true);
            }
            editImport.setText(compileData.remark);
            compileDate.setText(compileData.date);
            compileHeadline.setText(compileData.headline);
            headTitle.setText("编辑内容");
        }
    }

    @Override
    protected void setListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // After the row keyed by "compileid" is deleted, the screen closes without asking to save
        // the deleted entry.
        deletedData.setOnClickListener(view -> {
            // The row matching the entry is removed by its "compileid". No result is set before
            // finishing.
            sqlCreate.delete("compileid", compileData);
            SmToast.toast("删除成功");
            finish();
        });

        // stick is stored as the string "1" or "0", matching the check in processLogic.
        switchCompile.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                compileData.stick = "1";
            } else {
                compileData.stick = "0";
            }
        });

        compileHeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The headline is kept in step on every keystroke, so saveData and the back-press
                // hash always see the current text.
                compileData.headline = editable.toString();
            }
        });

        editImport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remark is updated as it is typed, in the same way as the headline.
                compileData.remark = editable.toString();
            }
        });

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("saveee", "saverr");
                // The dialog receives both the entry and the date label. saveData later validates
                // the label's text, not a field of compileData.
                CompileDialog.getCompileDialog().getDatePickerBeforeDialog(NewCounterActivity.this,
                        compileData, compileDate);
            }
        });

        headSave.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The screen closes only when saveData returns true, and the caller then gets the
                // entry and isChanged with RESULT_OK. A failed check leaves the screen open with
                // its toast.
                if (saveData()){
                    Intent intent = new Intent();
                    intent.putExtra("CompileData", compileData);
                    intent.putExtra("isChanged",isChanged);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which sets the layout the lookups search. Calling
        // onEvent(null) applies the current background at once instead of waiting for the first
        // theme event.
        ButterKnife.bind(this);
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus drops this activity when it is destroyed.
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String ss){
        ViewUtils.setBg(findViewById(R.id.ll_compile_main));
    }

    /**
     * Returns false after a toast when the headline or the date label is empty, and true once the
     * entry is stored. The analytics and calendar steps run before that check, so they happen even
     * when the save is refused.
     */
    boolean saveData(){
        String remarkText = editImport.getText().toString();
        //统计添加备注
        if (compileData.remark != null && !compileData.remark.equals(remarkText) && !TextUtils.isEmpty(remarkText)){
            MobclickAgent.onEvent(getBaseContext(),"remark_add",remarkText);
        }

        //删除原来任务事件
        if (!compileData.headline.equals(historyTitle) && !TextUtils.isEmpty(historyTitle)){
            CalendarProviderManager.deleteCalendar(MyApplication.getAppContext(), historyTitle);

        }

        String dateText = compileDate.getText().toString();
        if (type.equals("0")) {
            if (TextUtils.isEmpty(compileData.headline) || TextUtils.isEmpty(dateText)){
                Log.d("TAGV","-----AAA----");
                showToast("请确保数据都填写了哦");
                return false;
            }
            // A new entry gets the typed remark, an empty bg_path and the current time as
            // createDate before the insert. After that a "showTaskGuide2" message goes out on the
            // greenrobot EventBus.
            compileData.remark = remarkText;
            compileData.bg_path = "";
            compileData.createDate = new Date();

            sqlCreate.Insert(compileData);
            EventBus.getDefault().post(new EventMessage("showTaskGuide2"));

        } else {
            // Set before the validation below, so a refused edit still leaves isChanged true.
            isChanged = true;
            if (TextUtils.isEmpty(compileData.headline) || TextUtils.isEmpty(dateText)){
                showToast("请确保数据都填写了哦");
                return false;
            }
            compileData.remark = remarkText;
            sqlCreate.updateCompileData(compileData);
        }

        // addSize counts the first saves and then freezes. A read of 0 stores 1, 1 stores 2, and
        // 2 stores -1. After -1 it is never written again.
        int addsize = (int)SPUtil.get(this,"addSize",0);
        if (addsize != -1){
            if (addsize <= 1)
                SPUtil.put(this,"addSize",++addsize);
            else
                SPUtil.put(this,"addSize",-1);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An unchanged hash means nothing was edited, so the screen closes without asking.
        if (EncryptUtils.encryptMD5ToString(compileData.toString()).equals(historyBeanHash)){
            super.onBackPressed();
        }else{
            // "Yes" closes only when saveData succeeds. "No" closes and discards the edits. The
            // title shows the current headline.
            new YNDialog(this, "是否要保存此次编辑？", new YNDialog.OnClick() {
                @Override
                public void onY() {
                    if (saveData())
                        finish();
                }

                @Override
                public void onN() {
                    finish();
                }
            }).setTitle(compileData.headline + "未保存").show();
        }
    }
}
