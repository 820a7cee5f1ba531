/*
 * Shows the stored countdown entries as a swipeable, drag-sortable list, filtered by the type
 * named in the title bar. onCreateView inflates and binds the view once, then initData reads every
 * entry through SqlGain into compileDataList, and filterData copies the matching rows into the
 * adapter. Any message sent to handler reloads from the database, filters again with the current
 * title text and redraws the home-screen widgets; deletes, detail results, updateList and onResume
 * all trigger reloads this way. The right-side swipe menu opens the detail screen or deletes an
 * entry. onResume also sets the visibility of the VIP entry points from stored flags.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.CompileTypeChangeActivity;
import com.example.a14409.countdownday.ui.activity.GuideBuyActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.ui.adapter.MainRecyclerViewAdapter;
import com.example.a14409.countdownday.ui.view.DeleteDialog;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SlVideoSDKCallBack;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.example.a14409.countdownday.widght.WidgetBean;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;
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
import java.util.Collections;
import java.util.List;

public class MainFragment extends Fragment {
    @BindView(R.id.title_menu)
    View title_menu;
    @BindView(R.id.recycler_main)
    SwipeRecyclerView recyclerMain;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.title_tv)
    TextView title_tv;
    LinearLayout ll_main;

    private View mRootView;
    private RecyclerView recyclerView;
    /**
     * Holds only the rows that filterData kept, while compileDataList keeps the full result of the
     * last database read; drag reordering changes this adapter's list and nothing else.
     */
    private final MainRecyclerViewAdapter mainRecyclerViewAdapter = new MainRecyclerViewAdapter();
    private SQLCreate sqlCreate;
    /**
     * Replaced wholesale on each reload, never edited in place, and read by filterData and by the
     * add button, which passes the whole unfiltered list to CompileActivity.
     */
    private List<CompileData> compileDataList = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private CompileData compile;
    private int list;
    Unbinder unbinder;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    Unbinder unbinder1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.floatbutton)
    ImageView floatbutton;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.vip)
    ImageView vip;

    @BindView(R.id.floatbutton_guide_vip)
    ImageView floatbutton_guide_vip;

    private boolean isSwipe = false;//是否在左滑（编辑）提醒详情&删除
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * message content is ignored, so every sendEmptyMessage(1) in this class runs the same reload
     * later on that thread, after the current callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reload must come before filterData, because filterData reads compileDataList;
            // swapping the two lines would redraw the previous data.
            compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
            filterData(title_tv.getText().toString());
            upDateWidget();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view destruction, so when the fragment is re-attached the
        // same view, ButterKnife bindings, listeners and adapter are reused, and setListener and
        // initData run only once per fragment instance.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_main, container, false);
            ll_main = mRootView.findViewById(R.id.ll_main);
            ButterKnife.bind(this, mRootView);
            setListener();
            initData();

        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view lifecycle: it is paired with the unregister in
        // onDestroyView, and because onViewCreated runs again when the cached view is reused, the
        // fragment is registered again each time.
        LocalEvent.theme.register(this);
        // Calling the subscriber directly with null applies the current background at once instead
        // of waiting for the first theme event; the argument is never read.
        onEvent(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String s) {
        if (mRootView != null) {
            // The null check covers events that arrive before onCreateView has inflated anything.
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }


    private void setListener() {
        llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GuideBuyActivity.class));
                MobclickAgent.onEvent(getContext(), "guide_buy");
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Request code 100 pairs with the first branch of onActivityResult, which writes the
        // chosen type into title_tv and filters the list by it.
        title_tv.setOnClickListener(v -> CompileTypeChangeActivity.start(MainFragment.this, title_tv, 100));
        title_menu.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MoreActivity.class));
            MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_setting");
        });
        floatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompileActivity.class)
                        .putExtra("type", "0");
                // The title text is passed as the default type only when CompileType recognises it
                // as a type name, so a title that is not a known type adds no defType extra.
                String showType = title_tv.getText().toString();
                if (CompileType.hasName(showType)) {
                    intent.putExtra("defType", showType);
                }
                intent.putExtra("CompileData", (Serializable) compileDataList);
                startActivity(intent);
                //添加提醒 友盟统计事件
                MobclickAgent.onEvent(getContext(), "data_add");
            }
        });
        floatbutton_guide_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "vip_button");
                Intent intent = new Intent(getActivity(), MemberVipActivity.class);
                intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intent.putExtra("user_WxAppid", "WX_APP_ID_PLACEHOLDER");
                intent.putExtra("AuthSDKInfoStr", "AUTH_SDK_INFO_PLACEHOLDER");

                intent.putExtra("clsName", SlVideoSDKCallBack.class.getName());
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new type only refilters the rows already in memory and does not read the database
        // again; data is assumed to be non-null whenever the result is RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String text = data.getStringExtra("text");
            title_tv.setText(text);
            filterData(text);
        }
        // Returning OK from the detail screen, which may have edited or deleted the entry,
        // triggers a full reload through the handler.
        if (requestCode == REQUEST_DETAIL_ACTION && resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Kept apart from the 100 used for the type chooser so that onActivityResult can tell the two
     * results apart; as an instance initializer it is set before any listener can use it.
     */
    private int REQUEST_DETAIL_ACTION = 101;

    private void filterData(String text) {
        // Collections2.filter returns a live filtered view, so copying its rows into a new list
        // gives the adapter its own list, and later reassignments of compileDataList do not change
        // what is shown.
        List<CompileData> shown = new ArrayList<>();
        // One literal selects "all types" and a second literal is always excluded. For example,
        // with rows typed A, B and the excluded literal, the text A keeps only the A rows, while
        // the all-types literal keeps A and B.
        if (!"\u5012\u8ba1\u65f6".equals(text)) {
            for (CompileData compileData : Collections2.filter(compileDataList, new Predicate<CompileData>() {
                @Override
                public boolean apply(CompileData s) {
                    // A row whose type is null never equals the text and is dropped here, but in
                    // the all-types branch it passes because the exclusion test is also false for
                    // null.
                    return text.equals(s.type) && !"\u6b63\u8ba1\u65f6".equals(s.type);
                }
            })) {
                Log.d("typeeeeeeeeeeee 1", compileData.getType());
                shown.add(compileData);
            }
        } else {
            for (CompileData compileData : Collections2.filter(compileDataList, new Predicate<CompileData>() {
                @Override
                public boolean apply(CompileData s) {
                    return !"\u6b63\u8ba1\u65f6".equals(s.type);
                }
            })) {
                Log.d("typeeeeeeeeeeee 1", String.valueOf(compileData.getType()));
                shown.add(compileData);
            }
        }
        // setNewData replaces the adapter's whole list; an empty result simply shows no rows.
        mainRecyclerViewAdapter.setNewData(shown);
    }

    private void initData() {
        setBackGround();
        // The database helper must exist before the first read below and before any handler
        // message, because the reload and the delete dialogs both use sqlCreate.
        sqlCreate = new SQLCreate(getActivity(), "Compile");
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        // A failure to start the widget update service is only printed, so list setup below still
        // goes on.
        try {
            Intent intentToStartService = new Intent(getActivity(), UpdateWidgetService.class);
            ContextCompat.startForegroundService(getActivity(), intentToStartService);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Long press starts a drag handled by mItemMoveListener, and with item swipe off a
        // horizontal swipe opens the menu built by mSwipeMenuCreator and does not remove the row.
        recyclerMain.setLongPressDragEnabled(true); // 开启拖拽
        recyclerMain.setItemViewSwipeEnabled(false); //关闭滑动删除
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);
        recyclerMain.setOnItemMovementListener(mItemMovementListener);
        recyclerMain.setOnItemMoveListener(mItemMoveListener);
        recyclerMain.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);


        // Tapping a row's child view opens the detail screen for a result, so that RESULT_OK from
        // it reloads the list through onActivityResult.
        mainRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("CompileData", (Serializable) o);
                intent.putExtra("type", "\u5012\u8ba1\u65f6");
                startActivityForResult(intent, REQUEST_DETAIL_ACTION);
                //提醒详情 友盟统计事件
                MobclickAgent.onEvent(getContext(), "data_enter", o.toString());
            }
        });
        // the swipe menu creator has to be set before the adapter
        SetAdapter(recyclerMain, mainRecyclerViewAdapter, 2);
        // The first display uses the all-types literal, whatever title_tv shows at this point, so
        // every row except the excluded type is listed.
        filterData("\u5012\u8ba1\u65f6");

    }

    private void SetAdapter(RecyclerView recyclerView, BaseQuickAdapter mAdapter, int loadtype) {
        // A vertical LinearLayoutManager is what makes mItemMovementListener return UP|DOWN for
        // dragging and LEFT|RIGHT for swiping.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // loadtype is passed to openLoadAnimation unchanged; initData passes 2.
        mAdapter.openLoadAnimation(loadtype);//设置加载动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ISRESU works as a one-shot flag: it is cleared before the reload so that a later resume
        // does not reload again unless something sets it once more.
        if (Constents.ISRESU) {
            Constents.ISRESU = false;
            // The stored counter defaults to 0, and only the value 2 opens the app-market page; it
            // is moved to 3 first, so this happens at most once while the counter stays past 2.
            Integer addSize = (Integer) SPUtil.get(getActivity(), "addSize", 0);
            if (addSize == 2) {
                SPUtil.put(getActivity(), "addSize", 3);
                AppMarketUtil.goThirdApp(getActivity());
            }
            handler.sendEmptyMessage(1);
        }
        // The VIP button and banner are hidden when ads are off, or when the user is VIP and clean
        // mode is on; they are shown when ads are on and the user is not VIP, or is VIP without
        // clean mode.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SharedPUtils.getIsVip(getActivity())) {
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    llVip.setVisibility(View.GONE);
                    floatbutton_guide_vip.setVisibility(View.GONE);
                } else {
                    llVip.setVisibility(View.VISIBLE);
                    floatbutton_guide_vip.setVisibility(View.VISIBLE);
                }
            } else {
                llVip.setVisibility(View.VISIBLE);
                floatbutton_guide_vip.setVisibility(View.VISIBLE);
            }
        } else {
            llVip.setVisibility(View.GONE);
            floatbutton_guide_vip.setVisibility(View.GONE);
        }

    }

    /**
     * This only redraws the adapter's current data. Use updateList to reload from the database.
     * The rows are rebound in place (a payload keeps each row's view), so a row that is pressed or
     * dragged stays under the finger.
     */
    public void refresh() {
        if (mainRecyclerViewAdapter != null) {
            mainRecyclerViewAdapter.notifyItemRangeChanged(0, mainRecyclerViewAdapter.getItemCount(), "refresh");
        }
    }

    //更新桌面小部件
    public void upDateWidget() {
        // The widget rows come from a separate DAO, and the application context is used
        // throughout, so this redraw does not use the fragment's context.
        DBOperateDao dbOperateDao = DBOperateDao.getInstance(MyApplication.getAppContext());
        List<WidgetBean> list = dbOperateDao.alterAllWidgetData();
        Log.d("MyDayWidget", list.toString());
        for (WidgetBean e : list) {
            // An id of -1 marks a stored row with no home-screen widget bound to it, so it is
            // skipped and every other id is redrawn.
            if (e.getWidgetId() != -1) {
                MyDayWidget.updateAppWidget(MyApplication.getAppContext(), AppWidgetManager.getInstance(MyApplication.getAppContext()), e.getWidgetId());
            }
        }
    }

    public void updateList() {
        // Posts rather than reloads at once, so callers on the main thread get the database read,
        // the refilter and the widget update after their own callback finishes.
        handler.sendEmptyMessage(1);
    }

    public void setBackGround() {

    }

    // 删除弹窗
    private BaseQuickAdapter.OnItemChildLongClickListener onLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is read at long-press time and captured by the confirm handler, so the entry
            // deleted is the one named in the message even if the list changes while the dialog is
            // open.
            CompileData compileData = (CompileData) adapter.getItem(position);
            new AlertDialog.Builder(getActivity())
                    .setMessage("\u662f\u5426\u5220\u9664< " + compileData.headline + " >\u8fd9\u4e2a\u63d0\u9192?")
                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes by the compileid key and then posts a reload, which rebuilds
                            // compileDataList, refilters by the current title and redraws the
                            // widgets.
                            sqlCreate.delete("compileid", compileData);
                            SmToast.toast("\u5220\u9664\u6210\u529f");
                            handler.sendEmptyMessage(1);
                            //删除数据 友盟统计事件
                            MobclickAgent.onEvent(getContext(), "data_delete", compileData.toString());
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .create().show();
            return false;
        }
    };

    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before the action is handled, so the row is back in place when the
            // next screen or the dialog appears.
            menuBridge.closeMenu();//关闭侧滑
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            // -1: menu on the right side
            if (direction == -1) {
                // Item positions follow the order in which mSwipeMenuCreator adds the items, so 0
                // is the first item added and 1 the second.
                if (position == 0) {
                    //    编辑
                    Intent intent = new Intent(getActivity(), ShowActivity.class);
                    intent.putExtra("CompileData", (Serializable) mainRecyclerViewAdapter.getItem(adapterPosition));
                    intent.putExtra("type", "\u5012\u8ba1\u65f6");
                    // Started without a request code, so onActivityResult is not called when this
                    // screen closes and no reload follows from it here.
                    getActivity().startActivity(intent);
                } else if (position == 1) {
                    //    删除
                    CompileData compileData = mainRecyclerViewAdapter.getItem(adapterPosition);
                    // The dialog cannot be cancelled by tapping outside it; only the two buttons
                    // close it, and only the positive one deletes and reloads.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("\u662f\u5426\u5220\u9664< " + compileData.headline + " >\u8fd9\u4e2a\u63d0\u9192?")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sqlCreate.delete("compileid", compileData);
                                    SmToast.toast("\u5220\u9664\u6210\u529f");
                                    handler.sendEmptyMessage(1);
                                    //删除数据 友盟统计事件
                                    MobclickAgent.onEvent(getContext(), "data_delete", compileData.toString());
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setCancelable(false)
                            .create().show();
                }
            }
        }
    };

    //编辑和删除
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Called by the swipe library when it builds a row's menus, so isSwipe is set once any
            // row has a menu.
            isSwipe = true;

            // Both items share the width from the dp_100 dimension and fill the row height, so the
            // revealed menu is twice that width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_100);
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setText("\u7f16\u8f91")
                    .setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_edit_bg))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(19)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            // Added second, so mItemMenuClickListener sees it as position 1 and treats it as
            // delete.
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setText("\u5220\u9664")
                    .setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_delete_bg))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(19)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

        }
    };
    //拖动后交换两行
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Adapter positions count header rows, so the header count is subtracted to get data
            // indexes; with no headers, dragging from row 3 onto row 2 swaps data[3] and data[2].
            int from = srcHolder.getAdapterPosition() - recyclerMain.getHeaderCount();
            int to = targetHolder.getAdapterPosition() - recyclerMain.getHeaderCount();
            // Only the adapter's list is swapped; neither compileDataList nor the database is
            // changed here, so the next handler reload rebuilds the order from SqlGain.
            Collections.swap(mainRecyclerViewAdapter.getData(), from, to);
            mainRecyclerViewAdapter.notifyItemMoved(from, to);
            return true;
        }

        // No dismiss handling is done, since initData turns item-view swiping off.
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    //recyclerview实现拖拽
    private OnItemMovementListener mItemMovementListener = new OnItemMovementListener() {
        @Override
        public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // Returning 0 makes a row not draggable: position 0 is always blocked, and so is the
            // first data row after any headers; with one header both positions 0 and 1 are
            // blocked.
            if (0 == position) {
                return 0;
            } else if ((position - recyclerMain.getHeaderCount()) == 0) {
                return 0;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager
            // and would otherwise be caught by the linear branch.
            if (layoutManager instanceof GridLayoutManager) {
                return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
            }
            // Any other layout manager gets 0, so its rows cannot be dragged.
            return 0;
        }

        @Override
        public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            if (0 == position) {
                return 0;
            } else if ((position - recyclerMain.getHeaderCount()) == 0) {
                return 0;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Swipe directions run across the scroll axis: a horizontal list swipes up and
                // down, and a vertical one, as set by SetAdapter, swipes left and right.
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            return 0;
        }

    };

    /**
     * Stores the location id and context given to it, but every callback body is empty, so banner
     * events reaching this listener cause nothing.
     */
    public class BannerMonitor implements BannerListener {
        private String locationID;
        private Context mContext;

        public BannerMonitor(String locationID, Context context) {
            this.locationID = locationID;
            this.mContext = context;

        }

        public void noAdFound() {

        }

        public void bannerClosed() {

        }

        public void bannerClicked() {

        }

        public void bannerShown(String adLocationID) {

        }

        public void adpageClosed() {

        }

        public void qtClicked(String str) {
        }


    }
}
