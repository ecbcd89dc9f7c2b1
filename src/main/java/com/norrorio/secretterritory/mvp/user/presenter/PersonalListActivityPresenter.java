/*
 * Drives a profile form screen. It fetches form items from the server, turns each one into a row
 * type for a RecyclerView adapter, and writes the user's input back into those items. init wires
 * up the adapter and starts the fetch. The view then reports the row being edited through
 * setAddressPos and setImagePos, and the address selector, date picker and image uploads write
 * into that row. Submitting posts a map to the server; when the view asks for verification, that
 * leads to a tips fetch, a disclaimer dialog and a face-verification flow.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.DataProvider;
import chihane.jdaddressselector.ISelectAble;
import chihane.jdaddressselector.SelectedListener;
import chihane.jdaddressselector.Selector;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.security.rp.RPSDK;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.HadVerify;
import com.norrorio.secretterritory.event.SubmitInfoSuccessEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.user.AddressInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;
import com.norrorio.secretterritory.mvp.model.user.VerifyTokenInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.adapter.PersonalMultipleItemAdapter;
import com.norrorio.secretterritory.mvp.user.contract.PersonalListActivityContract;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.AgeUtil;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.AppDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PersonalListActivityPresenter extends RxPresenter<PersonalListActivityContract.View> implements PersonalListActivityContract.Presenter {

    /**
     * Created in initRecyclerView over mData and listInfos, so every setter below relies on init
     * having run first.
     */
    private PersonalMultipleItemAdapter adapter;
    /**
     * Row types handed to the adapter and built in initType: one for each server item of type 1 to
     * 5, then two fixed trailing rows.
     */
    private List<PersonalMultipleEntity> mData = new ArrayList<>();
    /**
     * Server items in the order received. Positions passed to the setters index into this list,
     * and the adapter reads the values shown from it.
     */
    private List<PersonalListInfo> listInfos = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Position of the row being edited, set by the view. The address selector, the date picker and
     * image uploads all write into this row, not only address picks.
     */
    private int addressPos = 0;
    /**
     * Slot in the item's image list that a gallery upload (flag 3 in setIdImage) replaces.
     */
    private int imagePos = 0;
    /**
     * Id of the deepest address level picked. It is rewritten on every selection and sent as a
     * decimal string.
     */
    private long addressId = 0;
    /**
     * Last bottom dialog created. The selection and close handlers dismiss whatever this field
     * holds when they run.
     */
    private BottomDialog dialog;
    /**
     * Number of selector levels. Level 0 is served from preloaded data, and levels 1 and 2 are
     * fetched by parent id.
     */
    private int deep = 3;
    /**
     * Each of these three lists is reused for its level. A fetch clears the list and refills it,
     * so the same list object is handed out again on every fetch.
     */
    private ArrayList<ISelectAble> provinceList = new ArrayList<>();
    private ArrayList<ISelectAble> cityList = new ArrayList<>();
    private ArrayList<ISelectAble> countryList = new ArrayList<>();
    /**
     * Names from the last selection, joined without a separator for display.
     */
    String province, city, district;
    /**
     * Scratch reference reused by every setter. After any setter it points at the last item
     * edited.
     */
    PersonalListInfo info = new PersonalListInfo();

    @Inject
    public PersonalListActivityPresenter() {
    }

    /**
     * Reads the RecyclerView from mView, so it must run after the view is attached.
     */
    public void init() {
        initRecyclerView(mView.getRecyclerView());
        getList();
    }


    public void initRecyclerView(RecyclerView mRecyclerView) {
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PersonalMultipleItemAdapter(mContext, mData, listInfos);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the form items. Status 200 builds the rows. Status 100 shows the message, logs the
     * user out, opens the login screen and finishes the current activity. Any other status only
     * shows the message. submitInfo, getWarming, getVerifyToken and avatar handle status 100 the
     * same way.
     */
    public void getList() {
        NetClient.getInstance(mContext).getNetApi2().personalInfoList()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<List<PersonalListInfo>>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<PersonalListInfo>> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            initType(baseResponse.getData());
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Appends to both lists rather than replacing them. For example, server types 1, 2 and 5 give
     * the rows input, drop, city select, ID and submit: five rows for three items.
     */
    private void initType(List<PersonalListInfo> baseResponse) {
        for (PersonalListInfo info : baseResponse) {
            listInfos.add(info);
        }
        // map server item types to adapter view types
        for (int i = 0; i < baseResponse.size(); i++) {
            switch (baseResponse.get(i).getType()) {
                case 1:
                    mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_INPUT));

                    break;
                case 2:

                    mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_DROP));
                    break;
                case 3:

                    mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_IMAGE_UPLOAD_LIST));
                    break;
                case 4:

                    mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_TIME_SELECT));
                    break;
                case 5:

                    mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_CITY_SELECT));
                    break;

            }

        }
        // These two rows have no matching entry in listInfos, and they always come after all the
        // server rows.
        mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_ID));
        mData.add(new PersonalMultipleEntity(PersonalMultipleEntity.TYPE_SUBMIT_BUTTON));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setAddressPos(int pos) {
        this.addressPos = pos;
    }

    public void setImagePos(int pos) {
        this.imagePos = pos;
    }

    @Override
    public List<PersonalListInfo> getInfoList() {
        return listInfos;
    }


    /**
     * Builds a new Selector and BottomDialog on each call. data supplies level 0, and the finished
     * selection is written into row addressPos.
     */
    private void showDialog(ArrayList<ISelectAble> data) {


        Selector mSelector = new Selector(mContext, deep);
        mSelector.setDataProvider(new DataProvider() { // a data provider

            @Override
            public void provideData(int currentDeep, long preId, DataProvider.DataReceiver dataReceiver) {
                // level 0 uses the preloaded provinces, deeper levels are requested by parent id
                if (currentDeep == 0) {
                    dataReceiver.send(data);
                } else if (currentDeep == 1) {
                    // preId is the id of the entry picked one level up. It is narrowed to int for
                    // the address request.
                    getAddressList((int) preId, dataReceiver, currentDeep);
                } else if (currentDeep == 2) {
                    getAddressList((int) preId, dataReceiver, currentDeep);
                }


            }
        });
        mSelector.setSelectedListener(new SelectedListener() { // receive the select event.

            @Override
            public void onAddressSelected(ArrayList<ISelectAble> tabs) {
                // Tab i fills level i, and the last tab's id becomes addressId. A pick that ends
                // early, where a level has no entries, leaves the lower names empty.
                city = "";
                district = "";
                for (int i = 0; i < tabs.size(); i++) {
                    ISelectAble tab = tabs.get(i);
                    addressId = tab.getId();

                    if (i == 0) {
                        province = tab.getName();
                    } else if (i == 1) {
                        city = tab.getName();
                    } else if (i == 2) {
                        district = tab.getName();
                    }
                }
                // The display text joins the names with no separator, and the stored value is the
                // last level's id. For example, names "A", "B", "C" and id 42 give "ABC" and "42".
                setItemCityValue(addressPos, province + city + district, addressId + "");

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Looked up inside the selector's own view, so the layout Selector uses must contain
        // iv_close; otherwise this lookup returns null.
        ImageView iv_close = (ImageView) mSelector.getView().findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        // Assigned only after the listeners are set up. The listeners read the dialog field when
        // clicked, so they dismiss this instance.
        dialog = new BottomDialog(mContext);
        dialog.init(mContext, mSelector);
        dialog.show();

    }


    /**
     * Fetches the children of id and delivers them at level curDeep. Level 0 builds provinceList
     * and opens the selector itself without using dataReceiver. Levels 1 and 2 build their list
     * and send it to dataReceiver. A curDeep outside 0 to 2 with a non-empty result does nothing.
     */
    public void getAddressList(int id, DataProvider.DataReceiver dataReceiver, int curDeep) {
        NetClient.getInstance(mContext).getNetApi().getAddressInfo(id)
                .compose(RxUtil.aTSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<List<AddressInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final List<AddressInfo> baseResponse) {

                        // An empty result opens no dialog at level 0. At deeper levels the selector
                        // receives the empty list, which ends the pick at the level above.
                        if (baseResponse.size() == 0) {
                            if (curDeep > 0) {
                                dataReceiver.send(new ArrayList<ISelectAble>());
                            }
                            return;
                        }
                        switch (curDeep) {
                            case 0:
                                provinceList.clear();
                                for (final AddressInfo provinceEntity : baseResponse) {

                                    // Each entry wraps one AddressInfo. The selector shows getName
                                    // and passes getId as preId to the next level, and getArg
                                    // returns the whole record.
                                    provinceList.add(new ISelectAble() {
                                        @Override
                                        public String getName() {
                                            return provinceEntity.getName();
                                        }

                                        @Override
                                        public long getId() {
                                            return provinceEntity.getId();
                                        }

                                        @Override
                                        public Object getArg() {
                                            return provinceEntity;
                                        }
                                    });

                                }

                                // Only the level-0 path opens a dialog, so every level-0 fetch
                                // that returns entries opens a new one.
                                showDialog(provinceList);
                                break;
                            case 1:
                                cityList.clear();
                                for (final AddressInfo cityEntity : baseResponse) {

                                    cityList.add(new ISelectAble() {
                                        @Override
                                        public String getName() {
                                            return cityEntity.getName();
                                        }

                                        @Override
                                        public long getId() {
                                            return cityEntity.getId();
                                        }

                                        @Override
                                        public Object getArg() {
                                            return cityEntity;
                                        }
                                    });

                                }
                                dataReceiver.send(cityList);
                                break;
                            case 2:
                                countryList.clear();
                                for (final AddressInfo countryEntity : baseResponse) {

                                    countryList.add(new ISelectAble() {
                                        @Override
                                        public String getName() {
                                            return countryEntity.getName();
                                        }

                                        @Override
                                        public long getId() {
                                            return countryEntity.getId();
                                        }

                                        @Override
                                        public Object getArg() {
                                            return countryEntity;
                                        }
                                    });

                                }
                                dataReceiver.send(countryList);
                                break;
                        }


                    }
                });
    }


    /**
     * Sets the date row at pos and the age in the row after it. time is the display text; ts
     * becomes the stored value as seconds since the epoch; age is parsed for AgeUtil. Only the
     * age's display text changes. The try covers pos + 1 being past the end or age failing to
     * parse, and in either case the date is still kept and the list refreshed.
     */
    public void setItemTimeValue(int pos, String time, String ts, String age) {
        info = listInfos.get(pos);
        info.setValue_chinese(time);
        // If parsing fails, an empty string is stored. In a UTC time zone, "1970-01-02 00:00:00"
        // gives "86400".
        info.setValue(date2TimeStamp(ts, "yyyy-MM-dd HH:mm:ss"));
        listInfos.set(pos, info);
        try {
            PersonalListInfo infoAge = listInfos.get(pos + 1);
            infoAge.setValue_chinese(AgeUtil.getAge(AgeUtil.parse(age)) + "");
            listInfos.set(pos + 1, infoAge);
        } catch (Exception e) {
            e.printStackTrace();
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * Sets both the display text and the stored value, then refreshes every row.
     */
    public void setItemCityValue(int pos, String text, String id) {
        info = listInfos.get(pos);
        info.setValue_chinese(text);
        info.setValue(id);
        listInfos.set(pos, info);
        adapter.notifyDataSetChanged();
    }

    /**
     * Changes only the display text and leaves value untouched. The adapter is refreshed only when
     * flag is true, so with false, the rows on screen show the change only after a later refresh.
     */
    public void setItemValue(int pos, String value, boolean flag) {
        info = listInfos.get(pos);
        info.setValue_chinese(value);
        listInfos.set(pos, info);
        if (flag) {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Stores the option's text for display and its numeric id as a decimal string, for example id
     * 3 becomes "3".
     */
    public void setItemValueDrop(int pos, String value, int id) {
        info = listInfos.get(pos);
        info.setValue_chinese(value);
        info.setValue(id + "");
        listInfos.set(pos, info);
        adapter.notifyDataSetChanged();
    }

    /**
     * flag 1 sets the front ID image URL and flag 2 the back one. flag 3 replaces slot imagePos in
     * the item's image list, which must already hold that index. Any other flag changes nothing
     * but still refreshes.
     */
    public void setIdImage(int pos, String image, int flag) {
        info = listInfos.get(pos);
        switch (flag) {
            case 1:
                info.setIdcard_front_img_value(image);
                break;
            case 2:
                info.setIdcard_back_img_value(image);
                break;
            case 3:
                info.getImage().set(imagePos, image);
                break;
        }
        listInfos.set(pos, info);
        adapter.notifyDataSetChanged();
    }


    /**
     * The picker is bounded from 1 December 1917 to today and opens on today. The view is cast to
     * Activity, so it must be one.
     */
    public void datePicker() {
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH counts from 0, while the picker's months count from 1, as the 12 for
        // December in setRangeStart shows, so January becomes 1.
        final int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        final int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        final DatePicker picker = new DatePicker((Activity) mView);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(mYear, mMonth, mDay);
        picker.setRangeStart(1917, 12, 1);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes into row addressPos three strings built from the same parts: the display
                // text, a midnight string for date2TimeStamp, and a plain date for the age. With
                // the parts "1990", "05" and "03", the last two are "1990-05-03 00:00:00" and
                // "1990-05-03".
                setItemTimeValue(addressPos, year + "年" + month + "月" + day + "日", year + "-" + month + "-" + day + " 00:00:00", year + "-" + month + "-" + day);
            }
        });
        // Keeps the title showing the date on the wheels. The turned wheel's new value comes from
        // the callback, and the other two come from the picker.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * On success, the view's getIfVerify decides the next step. True posts SubmitInfoSuccessEvent
     * and starts the tips fetch that leads to verification, passing map along. False posts the
     * same event and shows a success toast.
     */
    public void submitInfo(Map<String, Object> map) {
        NetClient.getInstance(mContext).getNetApi2().submitInfo(map)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            if (mView.getIfVerify()) {
                                EventBus.getDefault().post(new SubmitInfoSuccessEvent());

                                getWarming(map);
                            } else {
                                EventBus.getDefault().post(new SubmitInfoSuccessEvent());
                                ToastUitl.showShort("提交成功");
                            }

                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests tips entry 2 and shows its content in a disclaimer dialog. Unlike the other
     * requests here, it adds no loading-dialog transformer.
     */
    public void getWarming(Map<String, Object> map) {
        NetClient.getInstance(mContext).getNetApi().getSingleIndex(2)
                .compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<TipsInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<TipsInfo> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            showWarmingDialog(baseResponse.getData().getContent(), map);
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the right button acts, handing map back to the view's viewVerify. The left button does
     * nothing in this code.
     */
    public void showWarmingDialog(String s, Map<String, Object> map) {
        AppDialog.DisclaimerDialog(mContext, s, new AppDialog.DoubleButtonOnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mView.viewVerify(map);
            }
        }).show();
    }

    /**
     * map must hold realname, idcard, idcard_front_img and idcard_back_img, each read with
     * toString. On status 200, an empty verify token shows the message and finishes the view;
     * otherwise the token starts RPSDK face verification.
     */
    public void getVerifyToken(Map<String, Object> map) {
        NetClient.getInstance(mContext).getNetApi2().getVerifytoken(map.get("realname").toString(),
                map.get("idcard").toString(),
                map.get("idcard_front_img").toString(),
                map.get("idcard_back_img").toString())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<VerifyTokenInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<VerifyTokenInfo> baseResponse) {
                        if (baseResponse.getStatus() == 200) {

                            if (TextUtils.isEmpty(baseResponse.getData().getVerifyToken())) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                ((Activity) mView).finish();
                                return;
                            }
                            RPSDK.start(baseResponse.getData().getVerifyToken(), mContext, new RPSDK.RPCompletedListener() {
                                @Override
                                public void onAuditResult(RPSDK.AUDIT audit, String s) {
                                    // A pass posts HadVerify and shows a success dialog whose
                                    // button finishes the view. Fail and not-audited both offer a
                                    // retry with a fresh map from mView.getMap(). Any other result
                                    // does nothing.
                                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                        EventBus.getDefault().post(new HadVerify());
                                        AppDialog.FaceSuccessDialog(mContext, new AppDialog.OneButtonOnClickListener() {
                                            @Override
                                            public void onBtnClick() {
                                                ((Activity) mView).finish();
                                            }
                                        }).show();
                                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                        showFailedDialog(mView.getMap());
                                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                        showFailedDialog(mView.getMap());
                                    }
                                }
                            });
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * Same shape as showWarmingDialog: the right button retries through viewVerify(map), and the
     * left does nothing.
     */
    public void showFailedDialog(Map<String, Object> map) {
        AppDialog.FaceFailedDialog(mContext, new AppDialog.DoubleButtonOnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mView.viewVerify(map);
            }
        }).show();
    }

    /**
     * Parses date_str with format in the default time zone and returns whole seconds since the
     * epoch as a string, dropping milliseconds by integer division. Any failure returns an empty
     * string.
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null path does nothing. The file is always sent as image/png, and the returned URL is
     * stored on item addressPos, with flag passed on to setIdImage (1 front, 2 back, 3 gallery
     * slot imagePos).
     */
    public void avatar(String mImagePickerFilePath, int flag) {

        if (mImagePickerFilePath != null) {
            LogUtil.d("图片-----》" + mImagePickerFilePath);
            File file = new File(mImagePickerFilePath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);


            NetClient.getInstance(mContext).getNetApi2().uploadPic(photoRequestBody)
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.dialogSchedulers(mView, null))
                    .subscribe(new MyObserver<BaseResponse<String>>(mContext) {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            if (baseResponse.getStatus() == 200) {
                                ToastUitl.showShort("上传成功");
                                // The row is chosen by addressPos, so the view must set it before
                                // the upload finishes.
                                setIdImage(addressPos, baseResponse.getData(), flag);
                            } else if (baseResponse.getStatus() == 100) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                UserManager.getInstance().LoginOut();
                                LoginAndRegisterActivity.open(mContext);
                                ((Activity) mContext).finish();
                            } else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }
                        }
                    });


        }
    }

}
