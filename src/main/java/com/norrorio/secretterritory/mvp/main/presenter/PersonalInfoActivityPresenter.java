/*
 * Lets the user fill in personal fields by picking values from dialogs, and writes each choice as
 * text into a TextView that the view exposes through getters such as getTvSex or getTvCity. init()
 * must run first: it builds the five list sheets once and stores them in fields, and the show
 * methods only reopen them. The birth-date picker and the region selector are instead built anew
 * on every call. The region selector and the disclaimer load their content through NetClient and
 * act only when a response reaches onNext; mContext and mView come from RxPresenter.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.main.activity.FaceRecognitionActivity;
import com.norrorio.secretterritory.mvp.main.adapter.BottomDialogRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.PersonalInfoActivityContract;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.user.AddressInfo;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.widget.AppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.DataProvider;
import chihane.jdaddressselector.ISelectAble;
import chihane.jdaddressselector.SelectedListener;
import chihane.jdaddressselector.Selector;
import cn.qqtheme.framework.picker.DatePicker;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Owns five bottom-sheet pickers: sex, certificate type, blood type, clothing size and education,
 * plus the date picker and the region selector. Each one writes the chosen label into the matching
 * TextView on the view.
 */
public class PersonalInfoActivityPresenter extends RxPresenter<PersonalInfoActivityContract.View> implements PersonalInfoActivityContract.Presenter {

    /**
     * Each sheet stays null until init() builds it; after that the matching show method reopens
     * the same instance, so its list, adapter and click listeners are set up only once.
     */
    private BottomSheetDialog bottomSheetSex;
    private BottomSheetDialog bottomSheetCert;
    private BottomSheetDialog bottomSheetBlood;
    private BottomSheetDialog bottomSheetEducation;
    private BottomSheetDialog bottomSheetSize;


    /**
     * Empty so Dagger can create the presenter with no arguments; nothing here touches mContext,
     * and the dialogs that need it are built in init().
     */
    @Inject
    public PersonalInfoActivityPresenter() {
    }

    /**
     * Must run before showSexDialog, showCertTypeDialog, showBloodTypeDialog, showEducationDialog
     * or showSizeDialog, each of which calls show() on a field set here and would throw
     * NullPointerException while that field is null. Calling init() again replaces all five sheets
     * with new ones.
     */
    @Override
    public void init() {
        initBottomDialogSex();
        initBottomDialogCert();
        initBottomDialogBlood();
        initBottomDialogEducation();
        initBottomDialogSize();
    }


    @Override
    public void showSexDialog() {
        bottomSheetSex.show();
    }

    @Override
    public void showCertTypeDialog() {
        bottomSheetCert.show();
    }

    /**
     * Shows the disclaimer text (single page 2); agreeing goes on to the identity check.
     */
    public void showDisclaimerDialog() {
        // The dialog is built only in onNext, so nothing appears until the response arrives, and a
        // failed request shows no dialog at all.
        NetClient.getInstance(mContext).getNetApi().getSingleIndex(2)
                .compose(RxUtil.<TipsInfo>aTSchedulers())
                .subscribe(new MyObserver<TipsInfo>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TipsInfo tipsInfo) {
                        // The left button has no action of its own here; the right button opens
                        // FaceRecognitionActivity from mContext.
                        AppDialog.DisclaimerDialog(mContext, tipsInfo.getContent(), new AppDialog.DoubleButtonOnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                FaceRecognitionActivity.open(mContext);
                            }
                        }).show();
                    }
                });
    }

    /**
     * A date from 1917-12-1 through today, today preselected.
     */
    @Override
    public void showBirthDialog() {
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month the picker takes; on a
        // day in March MONTH is 2 and the range ends at month 3.
        Calendar c = Calendar.getInstance();
        // The picker needs an Activity, so the view must be one; any other view type throws
        // ClassCastException here.
        DatePicker picker = new DatePicker((Activity) mView);
        picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1917, 12, 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three strings are joined with the year, month and day unit characters, so
                // year 1990, month 5 and day 3 give 1990年5月3日; the exact digits depend on how the
                // picker formats them.
                mView.getTvBirth().setText(year + "年" + month + "月" + day + "日");
            }
        });
        picker.show();
    }

    /**
     * Province, city and district, each level fetched by its parent id (0 for the provinces). The
     * names are joined with no separator.
     */
    @Override
    public void showCityDialog() {
        // Final so that the selected listener and the close button below can both dismiss this
        // same dialog.
        final BottomDialog dialog = new BottomDialog(mContext);
        // Depth 3 means three levels are offered, each filled by provideData below.
        Selector selector = new Selector(mContext, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, long preId, final DataReceiver dataReceiver) {
                // preId is the id of the item chosen one level up and is narrowed to int for the
                // API, so an id above Integer.MAX_VALUE would wrap on the cast. currentDeep is not
                // used, so what gets loaded depends only on the parent id.
                NetClient.getInstance(mContext).getNetApi().getAddressInfo((int) preId)
                        .compose(RxUtil.<List<AddressInfo>>aTSchedulers())
                        .subscribe(new MyObserver<List<AddressInfo>>(mContext) {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<AddressInfo> addressInfos) {
                                // Each AddressInfo is wrapped so the selector can show getName,
                                // pass getId back as preId for the next level, and keep the
                                // AddressInfo itself as the arg.
                                List<ISelectAble> data = new ArrayList<>();
                                for (final AddressInfo info : addressInfos) {
                                    data.add(new ISelectAble() {
                                        @Override
                                        public String getName() {
                                            return info.getName();
                                        }

                                        @Override
                                        public long getId() {
                                            return info.getId();
                                        }

                                        @Override
                                        public Object getArg() {
                                            return info;
                                        }
                                    });
                                }
                                // An empty response still sends an empty list, so the selector
                                // gets an answer at every level.
                                dataReceiver.send(data);
                            }
                        });
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> tabs) {
                // Concatenates the names of the selected tabs in order, so tabs named A, B and C
                // give ABC; with no tabs the TextView is set to an empty string.
                String city = "";
                for (ISelectAble tab : tabs) {
                    city += tab.getName();
                }
                mView.getTvCity().setText(city);
                dialog.dismiss();
            }
        });
        // The close icon in the selector's layout dismisses the dialog without touching the city
        // TextView, so any earlier choice stays in place.
        selector.getView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.init(mContext, selector);
        dialog.show();
    }

    @Override
    public void showBloodTypeDialog() {
        bottomSheetBlood.show();
    }

    @Override
    public void showSizeDialog() {
        bottomSheetSize.show();
    }

    @Override
    public void showEducationDialog() {
        bottomSheetEducation.show();
    }


    /**
     * 性别
     */
    private void initBottomDialogSex() {

        // Two labels, male then female; the tapped position indexes this same list, so its order
        // is the row order.
        final List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        //底部dialog
        bottomSheetSex = new BottomSheetDialog(mContext);
        //初始化view
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        //点击空白区域是否可以关闭
        bottomSheetSex.setCancelable(true);
        //设置显示的contentView
        bottomSheetSex.setContentView(view);
        //设置对话框背景透明
        bottomSheetSex.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter gets the same list object that the click listener below indexes, which keeps
        // each row and the label written for it in step.
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, sexList);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mView.getTvSex().setText(sexList.get(position));
                bottomSheetSex.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Cancel only dismisses, leaving the sex TextView as it was.
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetSex.dismiss();
            }
        });


    }


    /**
     * 证件类型
     */
    private void initBottomDialogCert() {
        final List<String> certTypes = new ArrayList<>();
        // Only one certificate type is offered, so the sheet has a single row and a tap always
        // gives position 0.
        certTypes.add("身份证号码");
        //底部dialog
        bottomSheetCert = new BottomSheetDialog(mContext);
        //初始化view
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        //点击空白区域是否可以关闭
        bottomSheetCert.setCancelable(true);
        //设置显示的contentView
        bottomSheetCert.setContentView(view);
        //设置对话框背景透明
        bottomSheetCert.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, certTypes);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mView.getTvCertType().setText(certTypes.get(position));
                bottomSheetCert.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetCert.dismiss();
            }
        });


    }


    /**
     * 血型
     */
    private void initBottomDialogBlood() {
        // Five blood-type labels (O, A, B, AB and other) in display order; the tapped position
        // indexes this list.
        final List<String> bloodTypes = new ArrayList<>();

        bloodTypes.add("O型");
        bloodTypes.add("A型");
        bloodTypes.add("B型");
        bloodTypes.add("AB型");
        bloodTypes.add("其他型");

        //底部dialog
        bottomSheetBlood = new BottomSheetDialog(mContext);
        //初始化view
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        //点击空白区域是否可以关闭
        bottomSheetBlood.setCancelable(true);
        //设置显示的contentView
        bottomSheetBlood.setContentView(view);
        //设置对话框背景透明
        bottomSheetBlood.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, bloodTypes);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mView.getTvBloodType().setText(bloodTypes.get(position));
                bottomSheetBlood.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBlood.dismiss();
            }
        });


    }


    /**
     * 教育程度
     */
    private void initBottomDialogEducation() {



        // Nine levels from doctorate down to primary school, then other; the tapped position
        // indexes this list, so reordering it changes the rows and the written text together.
        final List<String> educationLevels = new ArrayList<>();
        educationLevels.add("博士");
        educationLevels.add("硕士");
        educationLevels.add("本科");
        educationLevels.add("大专");
        educationLevels.add("中专");
        educationLevels.add("高中");
        educationLevels.add("初中");
        educationLevels.add("小学");
        educationLevels.add("其他");


        //底部dialog
        bottomSheetEducation = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        //初始化view
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        //点击空白区域是否可以关闭
        bottomSheetEducation.setCancelable(true);
        //设置显示的contentView
        bottomSheetEducation.setContentView(view);
        //设置对话框背景透明
        bottomSheetEducation.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        // Unlike the other four sheets, this one is created with the R.style.BottomSheetDialog
        // theme; the rest use the default theme.
        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, educationLevels);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mView.getTvEducation().setText(educationLevels.get(position));
                bottomSheetEducation.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetEducation.dismiss();
            }
        });


    }


    /**
     * 服装尺码
     */
    private void initBottomDialogSize() {
        // Arrays.asList gives a fixed-size list, which is enough here because the list is only
        // read by index.
        final List<String> sizes = Arrays.asList("S", "M", "L", "XL", "XXL", "XXXL");
        bottomSheetSize = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheetSize.setCancelable(true);
        bottomSheetSize.setContentView(view);
        // Comes after setContentView, which places the view inside the design_bottom_sheet
        // container that this lookup depends on.
        bottomSheetSize.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, sizes);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mView.getTvSize().setText(sizes.get(position));
                bottomSheetSize.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Cancel looks up tv_cancel directly and only dismisses the sheet, leaving the size text
        // unchanged.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetSize.dismiss();
            }
        });
    }
}
