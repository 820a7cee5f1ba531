/*
 * Shows shared entries as a vertical list loaded from the local database, with a button to create
 * a new one. onCreateView inflates the layout once, binds views, builds the adapter over
 * shareInfos, then loads data. The order matters because initData hands the loaded list to the
 * adapter that initView creates. Tapping a row opens its detail screen, and toggling a like
 * updates the entry in memory and in the database. An "updateSquare" string posted on EventBus
 * reloads the list on the main thread.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBUtils;
import com.example.a14409.countdownday.entity.square.ShareInfo;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.square.CreateShareActivity;
import com.example.a14409.countdownday.ui.activity.square.SquareDetailActivity;
import com.example.a14409.countdownday.ui.adapter.SquareApdater;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends Fragment {
    private View mRootView;
    @BindView(R.id.finish_head)
    ImageView finish_head;
    @BindView(R.id.head_save)
    TextView head_save;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.rv_square)
    RecyclerView rv_square;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * Starts empty so the adapter can be built before data loads; initData replaces this
     * reference, and the click callbacks read the field each time, so they index into the same
     * list the adapter was last given.
     */
    private List<ShareInfo> shareInfos=new ArrayList<>();
    private SquareApdater squareApdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy: the tabs replace this fragment, and each time it
        // comes back it is created again.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused on later calls, so binding and setup run only
        // once per instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragmet_square, container, false);

            // Binding must come before initView, which immediately uses the bound views.
            ButterKnife.bind(this,mRootView);
            initView();
            // initData calls setData on the adapter created in initView, so swapping these two
            // calls would throw a NullPointerException.
            initData();
        }
        return mRootView;
    }

    protected void initView() {
        finish_head.setVisibility(View.GONE);
        head_save.setVisibility(View.GONE);
        head_title.setText("广场(beta版)");
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        rv_square.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.drawable_divider));
        rv_square.addItemDecoration(itemDecoration);

        // pos is the tapped row's position and indexes shareInfos directly, which holds only while
        // the adapter and this field refer to the same list.
        squareApdater=new SquareApdater(getActivity(), shareInfos, new SquareApdater.OnClick() {
            @Override
            public void OnClick(int pos) {
                Intent intent=new Intent(getActivity(),SquareDetailActivity.class);
                intent.putExtra("squareId",shareInfos.get(pos).getId());
                startActivity(intent);
                MobclickAgent.onEvent(MyApplication.getAppContext(), Constents.report_square_click_square_list);
            }

            @Override
            public void OnLike(int pos) {
               // Toggle: an unliked entry becomes liked and gains one, a liked one loses one; e.g.
               // count 4 unliked becomes 5 liked, and a second tap returns it to 4 unliked.
               if(!shareInfos.get(pos).getIsLike()){
                   shareInfos.get(pos).setLike(true);
                   shareInfos.get(pos).setLikeCount(shareInfos.get(pos).getLikeCount()+1);
               }else{
                   shareInfos.get(pos).setLike(false);
                   shareInfos.get(pos).setLikeCount(shareInfos.get(pos).getLikeCount()-1);
               }
               // Saved before the row is redrawn, so a later reload from the database keeps the
               // new like state.
               DBUtils.updateShareInfo(shareInfos.get(pos));
               squareApdater.notifyItemChanged(pos);
                MobclickAgent.onEvent(MyApplication.getAppContext(),Constents.report_square_btn_like_in_list);
            }
        });
        rv_square.setAdapter(squareApdater);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),CreateShareActivity.class));
                MobclickAgent.onEvent(MyApplication.getAppContext(),Constents.report_square_btn_create_share);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus would keep holding this destroyed
        // fragment and delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the whole list from the database rather than merging, then gives that same list to
     * the adapter so the position lookups above stay in step with what is shown.
     */
    private void initData() {
        shareInfos=DBUtils.getAllShareInfos();
        squareApdater.setData(shareInfos);
    }
    /**
     * Receives every String posted on the default bus, but only the exact text "updateSquare"
     * reloads. Main-thread delivery is needed because initData updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(String message) {
        if(message.equals("updateSquare")){
            initData();
        }
    }
}
