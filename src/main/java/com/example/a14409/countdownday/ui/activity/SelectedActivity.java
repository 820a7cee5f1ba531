/*
 * Shows a grid of 42 bundled images and returns the tapped one's asset URL to the caller. The
 * default result is set to cancelled. A tap replaces it with IMAGE_RESULE_CODE and the path, then
 * the screen closes through the normal back handling.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.adapter.SelectedImageAdapter;
import com.example.a14409.countdownday.utils.ConstantCode;

import java.util.ArrayList;

public class SelectedActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.finish_head)
    View headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_save)
    TextView headSave;
    @BindView(R.id.select_list)
    RecyclerView selectList;
    /**
     * Created with the activity and attached in setListener. It stays empty until the background
     * list arrives.
     */
    SelectedImageAdapter mSelectAdapter = new SelectedImageAdapter();

    @Override
    protected int getContentId() {
        return R.layout.activity_selected_image;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Closing without a pick reports RESULT_CANCELED unless back() later sets another result.
        setResult(RESULT_CANCELED);
    }


    /**
     * A null or empty path keeps the result already set, so the header's back arrow ends as
     * cancelled.
     */
    private void back(String data){
        if (!TextUtils.isEmpty(data)){
            Intent intent = new Intent();
            intent.putExtra(ConstantCode.IMAGE_RESULE_STRING, data);
            setResult(ConstantCode.IMAGE_RESULE_CODE,intent);
        }
        onBackPressed();
    }

    @Override
    protected void setListener() {
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back(null);
            }
        });
        headTitle.setText("精选图片");
        headSave.setVisibility(View.GONE);

        selectList.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(this);


        // The list is built on a worker thread, and the adapter is filled through runOnUiThread,
        // since views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成集合
                ArrayList<String> data = new ArrayList<>();
                for (int i = 1;i <= 42;++i){
                    data.add(String.format("file:///android_asset/select/%d.png",i));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSelectAdapter.setNewData(data);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds the path strings, so the clicked item is cast to String and returned.
        back((String) adapter.getItem(position));
    }
}
