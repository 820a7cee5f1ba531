/*
 * Shows the saved records whose type is "正计时" in a list where rows can be dragged and swiped open,
 * and reloads them from the database whenever they may have changed. Each reload runs the same two
 * steps: SqlGain fills compileDataList from the "Compile" store, then filterData narrows that
 * field to the matching type and the adapter takes the result. A row tap opens ShowActivity, and
 * the floating button and the first swipe-menu item open NewCounterActivity; returning from either
 * screen reloads through onActivityResult. A confirmed delete reloads through the handler.
 * compileDataList is shared by the setup, click, menu and drag callbacks, which all index it by
 * adapter position.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.NewCounterActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.adapter.PositiveAdapter;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.sdk.BannerListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemMovementListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TimeCounterFragment extends Fragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_menu)
    ImageView titleMenu;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycler_main)
    SwipeRecyclerView recyclerMain;
    @BindView(R.id.floatbutton)
    ImageView floatbutton;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Replaced by the binding made on every onCreateView call and released in onDestroyView, so it
     * always belongs to the current view lifecycle.
     */
    Unbinder unbinder;
    /**
     * Inflated once and kept across view recreations, so initView and its database load run only
     * on the first onCreateView.
     */
    private View mRootView;
    private PositiveAdapter myadapter;
    private SQLCreate sqlCreate;
    /**
     * Request code shared by the add screen (floating button) and the edit screen (menu item 0);
     * onActivityResult does not check it.
     */
    private int REQUEST_COUNTER_POSITIVE = 102;
    private static final int REQUEST_DETAIL_ACTION = 0x67;
    /**
     * The filtered rows on screen; the click, menu and drag callbacks look rows up here by adapter
     * position, so it must stay in the adapter's row order, and it is replaced on every reload.
     */
    private List<CompileData> compileDataList = new ArrayList<>();
    private boolean isOpen;

    public class BannerMonitor implements BannerListener{
        private Context mContext;
        private String locationID;
        public BannerMonitor(String locationID,Context context){
            this.locationID = locationID;
            this.mContext = context;
        }
        @Override
        public void bannerClosed() {

        }

        @Override
        public void adpageClosed() {

        }

        @Override
        public void bannerClicked() {

        }

        @Override
        public void bannerShown(String s) {

        }

        @Override
        public void qtClicked(String s) {

        }

        @Override
        public void noAdFound() {

        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a cached root, inflation and initView are skipped when the view is recreated, so
        // the list, adapter and listeners are kept; the bind below still runs each time so
        // onDestroyView has an Unbinder for this view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_time_counter, null);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matched by the unregister in onDestroyView; the direct onEvent(null) call applies the
        // current background at once instead of waiting for the next theme event.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    /**
     * Called by the theme bus and directly from onViewCreated; the event string is ignored, and
     * the background of ll_main is reapplied through ViewUtils whenever the root exists.
     */
    @Subscribe
    public void onEvent(String event) {
        if (mRootView != null) {
            View view = mRootView.findViewById(R.id.ll_main);
            ViewUtils.setBg(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs once per root view: opens the "Compile" store, loads and filters the rows, starts the
     * widget service, and wires the list's adapter, drag, menu and click handlers.
     */
    private void initView(View view) {
        sqlCreate = new SQLCreate(getActivity(), "Compile");
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        // A failure to start the foreground service is caught and printed, so the list setup below
        // still runs.
        try {
            Intent intent = new Intent(getActivity(), UpdateWidgetService.class);
            ContextCompat.startForegroundService(getActivity(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isOpen = (boolean) SPUtil.get(getActivity(), "is_open_ad", false);
        Log.d("isopen", "" + isOpen);
        for (int i = 0; i < compileDataList.size(); i++) {
            Log.d("tagggg", String.valueOf(compileDataList.get(i).getType()));
        }

        // filterData reads the field loaded just above, so the load must come first; its result
        // then replaces the field with only the "正计时" rows.
        compileDataList = filterData("正计时");

        myadapter = new PositiveAdapter(getActivity(), compileDataList);
        recyclerMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        myadapter.openLoadAnimation(2);
        recyclerMain.setItemAnimator(new DefaultItemAnimator());
        // Long-press drag is on and ItemTouchHelper item swipe is off; reordering goes through
        // mItemMoveListener, within the limits set by mItemMovementListener.
        recyclerMain.setLongPressDragEnabled(true);
        recyclerMain.setItemViewSwipeEnabled(false);
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);
        recyclerMain.setOnItemMovementListener(mItemMovementListener);
        recyclerMain.setOnItemMoveListener(mItemMoveListener);
        recyclerMain.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);
        // A row tap opens ShowActivity with that row's CompileData and the "正计时" type; the
        // REQUEST_DETAIL_ACTION result comes back to onActivityResult, which reloads the list.
        myadapter.setOnItemChildClickListener((adapter, view1, position) -> {
            CompileData compileData = compileDataList.get(position);
            compileData.getType().equals("");
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("CompileData", compileData);
            intent.putExtra("type", "正计时");
            startActivityForResult(intent, REQUEST_DETAIL_ACTION);
            MobclickAgent.onEvent(getContext(), "data_enter", compileData.toString());
        });
        recyclerMain.setAdapter(myadapter);
    }

    /**
     * Filters the compileDataList field, not an argument, and keeps the rows whose type equals
     * text. Collections2.filter returns a live view, so the matches are copied into a new
     * ArrayList before the caller replaces the field that the view reads. A row with a null type
     * never matches, because text.equals(null) is false; a null row would throw inside the
     * predicate. Example: types [A, 正计时, B, 正计时] with text "正计时" give the 2nd and 4th rows, in
     * their original order.
     */
    private List<CompileData> filterData(final String text) {
        List<CompileData> filtered = new ArrayList<>();
        Collection<CompileData> matches = Collections2.filter(compileDataList, new Predicate<CompileData>() {
            @Override
            public boolean apply(@Nullable CompileData compileData) {
                return text.equals(compileData.type);
            }
        });
        Iterator<CompileData> iterator = matches.iterator();
        while (iterator.hasNext()) {
            CompileData next = iterator.next();
            Log.d("typeeeeeeeeeeee 2", next.getType());
            filtered.add(next);
        }
        return filtered;
    }

    /**
     * Menu item 界面
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        // menuPosition follows the order in which mSwipeMenuCreator adds the items: in the right
        // menu, 0 is edit and 1 is delete.
        @Override
        public void onItemClick(final SwipeMenuBridge menuBridge, final int adapterPosition) {
            menuBridge.closeMenu();

            final int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition();
            // Only the right menu has items, so a click from any other direction does nothing.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                switch (menuPosition) {
                    case 0: {
                        // Edit reuses NewCounterActivity with type "1" and the selected row; the
                        // floating button opens the same screen with type "0" and no row.
                        Intent intent = new Intent(getActivity(), NewCounterActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("CompileData", (Serializable) compileDataList.get(adapterPosition));
                        startActivityForResult(intent, REQUEST_COUNTER_POSITIVE);
                        break;
                    }
                    case 1: {
                        // The row is captured before the dialog opens, so a confirmed delete acts
                        // on this object even if the list is reloaded in the meantime.
                        final CompileData compileData = myadapter.getItem(adapterPosition);
                        new android.app.AlertDialog.Builder(getActivity())
                                .setMessage("是否删除< " + compileData.headline + " >这个提醒?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletes by the "compileid" key of this row; message 1
                                        // then makes the handler reload and refilter, instead of
                                        // removing the row from the adapter directly.
                                        sqlCreate.delete("compileid", compileData);
                                        SmToast.toast("删除成功");
                                        handler.sendEmptyMessage(1);
                                        MobclickAgent.onEvent(getContext(), "data_delete", compileData.toString());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .create().show();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    //拖动后交换两行
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Adapter positions count header views, so subtracting getHeaderCount turns them into
            // compileDataList indexes. Example: with one header, a drag from position 3 to
            // position 4 swaps data indexes 2 and 3.
            int from = srcHolder.getAdapterPosition() - recyclerMain.getHeaderCount();
            int to = targetHolder.getAdapterPosition() - recyclerMain.getHeaderCount();
            // The swap changes only the in-memory list; the next reload rebuilds the order from
            // the database query.
            Collections.swap(compileDataList, from, to);
            myadapter.notifyItemMoved(from, to);
            // Returning true accepts the move, so ItemTouchHelper keeps tracking the drag from the
            // new slot.
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * 拖拽和滑动 界面
     */
    private OnItemMovementListener mItemMovementListener = new OnItemMovementListener() {
        // A result of zero blocks dragging. The two checks below always block the first data row:
        // with no header, position 0 is stopped by the first test; with one header, position 0 is
        // the header, and position 1 becomes 0 after the subtraction.
        @Override
        public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;

            // 不是header才允许拖拽。
            int position = viewHolder.getAdapterPosition();
            if (position == 0) return dragFlags;
            position -= recyclerMain.getHeaderCount();
            if (position == 0) return dragFlags;

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it has to be tested first; the
            // vertical linear manager set in initView gives UP|DOWN.
            if (manager instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (manager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) manager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
            }
            return dragFlags;
        }

        // Uses the same header test as onDragFlags; the allowed swipe runs across the scroll axis,
        // for example LEFT|RIGHT for a vertical list.
        @Override
        public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipeFlags = 0;

            // 不是header才允许滑动。
            int position = viewHolder.getAdapterPosition();
            if (position == 0) return swipeFlags;
            position -= recyclerMain.getHeaderCount();
            if (position == 0) return swipeFlags;

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final int orientation = ((LinearLayoutManager) manager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL)
                    swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                else swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (manager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) manager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL)
                    swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                else swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }

            return swipeFlags;
        }
    };

    /**
     * Recycler View Menu
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Builds the same two right-side buttons for every row, whatever the position; the order
        // in which they are added fixes the menu positions (0 edit, 1 delete) that
        // mItemMenuClickListener switches on. Both buttons take the dp_100 width and the row's
        // full height.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_100);
            SwipeMenuItem editItem = new SwipeMenuItem(getActivity()).setText("编辑").setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_edit_bg)).setTextColor(Color.WHITE).setWidth(width).setTextSize(19).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);// 添加一个按钮到右侧菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setText("删除").setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_delete_bg)).setTextColor(Color.WHITE).setWidth(width).setTextSize(19).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        }
    };


    /**
     * Bound through ButterKnife to the floating button; it opens NewCounterActivity in add mode
     * (type "0"), and onActivityResult reloads the list when that screen returns.
     */
    @OnClick(R.id.floatbutton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatbutton:
                Intent intent = new Intent(getActivity(), NewCounterActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, REQUEST_COUNTER_POSITIVE);

                MobclickAgent.onEvent(getContext(), "new_counter_data_add");
                break;
        }
    }

    /**
     * Message 1 is the reload signal, sent after a confirmed delete and from onResume; it repeats
     * the load, filter and setNewData steps of onActivityResult. Any other message code does
     * nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
                compileDataList = filterData("正计时");
                myadapter.setNewData(compileDataList);
            }
        }
    };

    /**
     * Reloads for every request code and every result code, a cancelled screen included, so any
     * return from ShowActivity or NewCounterActivity refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        compileDataList = filterData("正计时");
        myadapter.setNewData(compileDataList);
    }

    /**
     * Redraws without reloading; this does nothing before initView has created the adapter. The
     * rows are rebound in place (a payload keeps each row's view), so a row that is pressed or
     * dragged stays under the finger.
     */
    public void refreshs() {
        if (myadapter != null) {
            myadapter.notifyItemRangeChanged(0, myadapter.getItemCount(), "refresh");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constents.ISRESU is a one-shot flag: it is cleared before use, so the market check and
        // the reload run once each time it is set. Setting the stored addSize from 2 to 3 before
        // goThirdApp stops that branch from repeating on later resumes, unless the count is set
        // back to 2.
        if (Constents.ISRESU) {
            Constents.ISRESU = false;
            int count = (int) SPUtil.get(getActivity(), "addSize", 0);
            if (count == 2) {
                SPUtil.put(getActivity(), "addSize", 3);
                AppMarketUtil.goThirdApp(getActivity());
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Rebinds every row with notifyDataSetChanged, with no payload and no database reload; does
     * nothing before initView has created the adapter.
     */
    public void refresh() {
        if (myadapter != null) {
            myadapter.notifyDataSetChanged();
        }
    }

}
