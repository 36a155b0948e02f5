/*
 * Edits one organization's profile through a form that is filled from the server and then saved
 * back. initData starts twelve dictionary requests plus a label request. When the twelfth
 * dictionary response arrives, the Handler loads the organization's chosen labels and its full
 * record into the widgets and the shared String fields. Picker dialogs, the address wheel, the
 * time pickers and the location callback overwrite those fields in response to user input. Saving
 * sends two requests in parallel, one for labels and one for the details, and the screen closes
 * only after both succeed.
 */
package com.example.innovation.activity;

import android.app.TimePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.adapter.EIfEditorAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.EIEdata;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.service.MyLocationListener;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyListView;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.NewChooseAddressWheel;
import com.example.innovation.widgets.addresswheel_master.view.listener.NewOnAddressChangeListener;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives location results through MyLocationListener.GetLocationListener and region choices
 * through NewOnAddressChangeListener. Every edit lands in the String id fields declared further
 * down, and commit reads those fields when it builds the request.
 */
public class EnterpriseInformationEditorActivity extends BaseActivity implements MyLocationListener.GetLocationListener, NewOnAddressChangeListener {
    private EditText name_of_registration;//登记名称
    private EditText name_of_store;//经营店名
    private EditText input_chose_region;//输入区域
    private TextView btn_chose_street;//选择街道
    private EditText input_detailed_address;//输入详细地址
    private EditText input_name;//姓名
    private EditText input_phone;//手机号码

    private RelativeLayout btn_business_hours;//营业时段
    private TextView business_hours;//营业时段

    private TextView btnStartTime;//开始时间
    private TextView btnEndTime;//结束时间

    private RelativeLayout btn_restaurant_type;//餐厅类型
    private TextView restaurant_type;//餐厅类型

    private RelativeLayout btn_business_state;//经营状态
    private TextView business_state;//经营状态

    private RelativeLayout btn_management_nature;//管理性质
    private TextView management_nature;//管理性质

    private RelativeLayout btn_management_mode;//管理模式
    private TextView management_mode;//管理模式

    private RelativeLayout btn_shian_certified;//食安认证
    private TextView shian_certified;//食安认证

    private RelativeLayout btn_management_scale;//管理规模
    private TextView management_scale;//管理规模

    private RelativeLayout btn_number_of_diners;//就餐人数
    private TextView number_of_diners;//就餐人数

    private RelativeLayout btn_control_type;//接入方式
    private TextView control_type;//接入方式

    private MyListView chose_listView;
    private TextView btnSure;
    private TextView btn_get_GPS;

    /**
     * Holds the ids of the organization's chosen labels. getLastMark appends to this list, and
     * commitMark joins it into a comma-separated string. The list object itself is handed to
     * eIfEditorAdapter, so the list and the adapter see the same data.
     */
    private List<String> businesstab = new ArrayList();//系统属性
    /**
     * The three lists below are filled by splitting comma-separated strings from the loaded
     * record. commit joins them back with commas. They are given to the adapter in initData, so
     * they are cleared and refilled in place rather than replaced.
     */
    private List<String> cooking_type = new ArrayList();//菜系
    private List<String> air_type = new ArrayList();//油烟分类

    private List<String> cooking_style = new ArrayList();//烹饪方式

    /**
     * Dictionary type keys shown as rows by eIfEditorAdapter. initData adds them after the adapter
     * is built, and the adapter already holds this same list.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Maps a dictionary type code to its entries. getMark stores "sysx" here. getDictionaryByType
     * stores every other type except "jt_jyxm", which goes to mManageItems instead. The picker
     * cases in onClick read from this map, and so do the value lookups in
     * get_business_point_information.
     */
    private Map<String, List<DictionaryBean>> dialogData = new HashMap();//字典数据
    private EIfEditorAdapter eIfEditorAdapter;
    private EIEdata eiEdata;

    /**
     * Organization id read from shared preferences. It defaults to "-1" when missing and is sent
     * as organizationId by both load requests.
     */
    private String jydId;
    private MyLocationListener locationListner = null;

    /**
     * Success flags for the two save requests. Whichever success callback runs second sees both
     * flags true, shows the toast and finishes the activity. Either failure callback clears both
     * flags.
     */
    boolean bool1;
    boolean bool2;
    /**
     * Counts dictionary responses that reached the parsing step. The load of labels and record is
     * triggered off this count.
     */
    private int number = 0;
    /**
     * Handles only what == 0, which getDictionaryByType posts once the count reaches twelve. The
     * adapter is refreshed first so the dictionaries are visible. Then the label selection and the
     * organization record are requested, and those requests depend on the dictionaries already
     * being in dialogData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    eIfEditorAdapter.notifyDataSetChanged();

                    getLastMark();
                    get_business_point_information();
                    break;
            }
        }
    };
    /**
     * Adapter for the child tags of status "84". It wraps mData, so refilling mData and calling
     * notifyDataChanged redraws the tags.
     */
    private TagAdapter mTagAdapter;
    /**
     * The first non-null fix passed to onGetLocationSuccess. Once it is set, later fixes are
     * ignored.
     */
    private AMapLocation location;
    private TagFlowLayout mFlowLayout;
    /**
     * Tag grid for the "jt_jyxm" dictionary entries. commit turns its selected positions into ids.
     */
    private TagFlowLayout mManageItemTfl;//经营项目
    private View mManageItemShadow;
    private TagAdapter<DictionaryBean> mManageItemAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_enterprise_information_editor;
    }

    /**
     * Binds the form widgets and builds the two tag adapters. The field mData is declared later in
     * the class, but instance fields are initialized at construction. This means mData is already
     * a non-null empty list when the adapter wraps it.
     */
    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.enterprise_information_editor));
        name_of_registration = (EditText) findViewById(R.id.name_of_registration);//登记名称
        // The registration name, region, street and detailed address fields are disabled here for
        // every user. They change only through loaded data or the address wheel callback.
        name_of_registration.setEnabled(false);
        name_of_store = (EditText) findViewById(R.id.name_of_store);//经营店名

        input_chose_region = (EditText) findViewById(R.id.input_chose_region);//输入区域
        input_chose_region.setEnabled(false);
        btn_chose_street = (TextView) findViewById(R.id.btn_chose_street);//选择街道
        btn_chose_street.setEnabled(false);
        input_detailed_address = (EditText) findViewById(R.id.input_detailed_address);//输入详细地址
        input_detailed_address.setEnabled(false);
        input_name = (EditText) findViewById(R.id.input_name);//姓名
        input_phone = (EditText) findViewById(R.id.input_phone);//手机号码


        btn_business_hours = (RelativeLayout) findViewById(R.id.btn_business_hours);//营业时段
        // Each picker row is a RelativeLayout whose child 0 is the title label and child 1 is the
        // value text. If the layout order changes, these casts will fail or bind the wrong view.
        TextView ss1 = (TextView) btn_business_hours.getChildAt(0);
        ss1.setText(getString(R.string.business_hours));
        business_hours = (TextView) btn_business_hours.getChildAt(1);//营业时段

        btnStartTime = (TextView) findViewById(R.id.btnStartTime);//开始时间
        btnEndTime = (TextView) findViewById(R.id.btnEndTime);//结束时间

        btn_restaurant_type = (RelativeLayout) findViewById(R.id.btn_restaurant_type);//餐厅类型
        TextView ss2 = (TextView) btn_restaurant_type.getChildAt(0);
        ss2.setText(getString(R.string.restaurant_type));
        restaurant_type = (TextView) btn_restaurant_type.getChildAt(1);//餐厅类型


        btn_business_state = (RelativeLayout) findViewById(R.id.btn_business_state);//经营状态
        TextView ss3 = (TextView) btn_business_state.getChildAt(0);
        ss3.setText(getString(R.string.business_status));
        business_state = (TextView) btn_business_state.getChildAt(1);//经营状态

        btn_management_nature = (RelativeLayout) findViewById(R.id.btn_management_nature);//管理性质
        TextView ss4 = (TextView) btn_management_nature.getChildAt(0);
        ss4.setText(getString(R.string.management_nature));
        management_nature = (TextView) btn_management_nature.getChildAt(1);//管理性质

        btn_management_mode = (RelativeLayout) findViewById(R.id.btn_management_mode);//管理模式
        TextView ss8 = (TextView) btn_management_mode.getChildAt(0);
        // These two row titles are set from literal text, while the other rows use string
        // resources.
        ss8.setText("管理模式");
        management_mode = (TextView) btn_management_mode.getChildAt(1);//管理模式

        btn_shian_certified = (RelativeLayout) findViewById(R.id.btn_shian_certified);//食安认证
        TextView ss9 = (TextView) btn_shian_certified.getChildAt(0);
        ss9.setText("食安认证");
        shian_certified = (TextView) btn_shian_certified.getChildAt(1);//食安认证

        btn_management_scale = (RelativeLayout) findViewById(R.id.btn_management_scale);//经营规模
        TextView ss5 = (TextView) btn_management_scale.getChildAt(0);
        ss5.setText(getString(R.string.management_scale));
        management_scale = (TextView) btn_management_scale.getChildAt(1);//经营规模

        btn_number_of_diners = (RelativeLayout) findViewById(R.id.btn_number_of_diners);//就餐人数
        TextView ss6 = (TextView) btn_number_of_diners.getChildAt(0);
        ss6.setText(getString(R.string.number_of_diners));
        number_of_diners = (TextView) btn_number_of_diners.getChildAt(1);//就餐人数


        btn_control_type = (RelativeLayout) findViewById(R.id.btn_control_type);//接入方式
        TextView ss7 = (TextView) btn_control_type.getChildAt(0);
        ss7.setText(getString(R.string.control_type));
        control_type = (TextView) btn_control_type.getChildAt(1);//接入方式


        chose_listView = (MyListView) findViewById(R.id.chose_listView);

        btnSure = (TextView) findViewById(R.id.btnSure);
        btn_get_GPS = (TextView) findViewById(R.id.btn_get_GPS);
        btnShow = (Button) findViewById(R.id.btn_show);
        // Users without this authority code get a read-only form. Save is hidden, the store name
        // and contact fields are disabled, and btnShow is shown and wired to onClick. The same
        // authority check guards each picker in onClick and the tag click handler.
        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
            //没有删除权限，隐藏保存按钮
            btnSure.setVisibility(View.GONE);
            name_of_store.setEnabled(false);
            input_name.setEnabled(false);
            input_phone.setEnabled(false);
            btnShow.setVisibility(View.VISIBLE);
            btnShow.setOnClickListener(this);
        }

        mFlowLayout = findViewById(R.id.flowLayout);
        mTagAdapter = new TagAdapter<DictionaryBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean s) {
                TextView tv = (TextView) LayoutInflater.from(EnterpriseInformationEditorActivity.this).inflate(com.example.innovation.R.layout.item_gzbt_tag_flow,
                        mFlowLayout, false);
                tv.setText(s.getKeyValue());
                return tv;
            }
        };
        // A tap on a status tag rewrites staus, and only for users with the authority.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", position + "");
                if (CommonUtils.checkAuthority(EnterpriseInformationEditorActivity.this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    // With nothing selected after the tap, staus falls back to the parent "84".
                    // Otherwise it takes the id of the tapped tag, which is read by position from
                    // mTagAdapter.
                    if (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0) {
                        staus = "84";
                    } else {
                        DictionaryBean dbean = (DictionaryBean) mTagAdapter.getItem(position);
                        staus = dbean.getId();
                    }
                }
                // Returning false leaves the tap unconsumed, so the flow layout still applies its
                // own select and deselect handling.
                return false;
            }
        });
        mFlowLayout.setAdapter(mTagAdapter);

        mManageItemTfl = findViewById(R.id.labelGridView);
        mManageItemShadow = findViewById(R.id.labelShadow);
        // Wraps mManageItems. getDictionaryByType fills that list when the "jt_jyxm" response
        // arrives.
        mManageItemAdapter = new TagAdapter<DictionaryBean>(mManageItems) {

            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean s) {
                // The view is inflated from nowActivity, a field declared outside this class.
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_jyxm_tag_flow,
                        mManageItemTfl, false);
                tv.setText(s.getKeyValue());
                return tv;
            }

        };
        mManageItemTfl.setAdapter(mManageItemAdapter);
    }

    @Override
    public void setOnListener() {
        btn_chose_street.setOnClickListener(this);
        btn_business_hours.setOnClickListener(this);
        btn_business_state.setOnClickListener(this);

        btn_restaurant_type.setOnClickListener(this);
        btn_management_nature.setOnClickListener(this);
        btn_management_mode.setOnClickListener(this);
        btn_shian_certified.setOnClickListener(this);
        btn_management_scale.setOnClickListener(this);
        btn_number_of_diners.setOnClickListener(this);
        btn_control_type.setOnClickListener(this);

        btnSure.setOnClickListener(this);
        btnStartTime.setOnClickListener(this);
        btnEndTime.setOnClickListener(this);
        btn_get_GPS.setOnClickListener(this);

        // The address wheel is created here and calls back into onAddressChange when the user
        // picks a region.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    /**
     * Routes clicks from every row registered in setOnListener. Picker cases need the edit
     * authority and a loaded dictionary; without the dictionary they show a "no data" toast
     * instead.
     */
    @Override
    public void onClick(View view) {
        // The base class gets the click first, so shared views it handles still react.
        super.onClick(view);
        switch (view.getId()) {
            // Opens a 24-hour time picker that starts at the time captured when the activity was
            // created. The chosen value is written both to the button text and to shop_end.
            case R.id.btnEndTime:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    new TimePickerDialog(EnterpriseInformationEditorActivity.this, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
                            String h, m;
                            // Pads each part to two digits. For example, hour 9 and minute 5
                            // become "09:05", which matches how shopBegin and shopEnd are sent.
                            if (hourOfDay < 10) {
                                h = "0" + hourOfDay;
                            } else {
                                h = "" + hourOfDay;
                            }
                            if (minute < 10) {
                                m = "0" + minute;
                            } else {
                                m = "" + minute;
                            }
                            btnEndTime.setText(h + ":" + m);
                            shop_end = h + ":" + m;
                        }
                    }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                }
                break;
            // Same as the end-time picker, except the result is stored in shop_begin.
            case R.id.btnStartTime:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    new TimePickerDialog(EnterpriseInformationEditorActivity.this, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
                            String h, m;
                            if (hourOfDay < 10) {
                                h = "0" + hourOfDay;
                            } else {
                                h = "" + hourOfDay;
                            }
                            if (minute < 10) {
                                m = "0" + minute;
                            } else {
                                m = "" + minute;
                            }
                            btnStartTime.setText(h + ":" + m);
                            shop_begin = h + ":" + m;
                        }
                    }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                }
                break;
            // Shows the loading dialog and fires both save requests without waiting for either.
            // The dialog is closed by whichever callback decides the outcome.
            case R.id.btnSure:
                progressDialog.show();
                commitMark();
                commit();
                break;
            // Opens the picker for the "jyzt" status dictionary. The chosen id also decides
            // whether the child status tags are shown.
            case R.id.btn_business_state:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("jyzt") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jyzt")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                // Items are read from dialogData by index. The adapter's list and
                                // this lookup point to the same "jyzt" entries.
                                DictionaryBean item = dialogData.get("jyzt").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                business_state.setText(((DictionaryBean) result).getKeyValue());
                                // The selected entry's id becomes staus before any child-tag
                                // override.
                                staus = ((DictionaryBean) result).getId();
                                // Only status "84" has child tags. If the tags are already loaded,
                                // staus is replaced by the id of each selected tag in turn, so the
                                // last one visited wins. If nothing is selected, staus stays "84".
                                // If no tags are loaded yet, they are fetched with no
                                // preselection.
                                if ("84".equals(staus)) {
                                    //状态84时显示其下的分类标签，尚未加载则请求
                                    if (mTagAdapter.getCount() > 0) {
                                        for (Integer num : mFlowLayout.getSelectedList()) {
                                            DictionaryBean dbean = (DictionaryBean) mTagAdapter.getItem(num);
                                            staus = dbean.getId();
                                        }
                                        mFlowLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        getGZBTData(staus, "");
                                    }
                                } else {
                                    // Any other status hides the tags, but their selection is kept
                                    // for the next time "84" is chosen.
                                    mFlowLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("jyzt"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // Hides the keyboard so the region wheel is not covered, then shows it anchored to the
            // clicked view.
            case R.id.btn_chose_street:
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);
                break;
            // Chooses the "jklx" entry. Its id goes to mmonitor_type, which commit sends as
            // monitorType.
            case R.id.btn_control_type:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("jklx") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jklx")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("jklx").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                control_type.setText(((DictionaryBean) result).getKeyValue());
                                mmonitor_type = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("jklx"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // Asks the listener for a position. The result arrives later in onGetLocationSuccess
            // or onGetLocationFail.
            case R.id.btn_get_GPS:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    locationListner.getMyLocation();
                }
                break;
            // The "commanagemode" picker sets mode, which is sent as manageMode.
            case R.id.btn_management_mode:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("commanagemode") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("commanagemode")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("commanagemode").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                management_mode.setText(((DictionaryBean) result).getKeyValue());
                                mode = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("commanagemode"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // The "glxz" picker sets nature, which is sent as manageNature.
            case R.id.btn_management_nature:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("glxz") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("glxz")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("glxz").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                management_nature.setText(((DictionaryBean) result).getKeyValue());
                                nature = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("glxz"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // The "jygm" picker sets scale, which is sent as operatScale.
            case R.id.btn_management_scale:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("jygm") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jygm")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("jygm").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                management_scale.setText(((DictionaryBean) result).getKeyValue());
                                scale = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("jygm"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // The "jcrs" picker sets dining, which is sent as dining.
            case R.id.btn_number_of_diners:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("jcrs") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jcrs")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("jcrs").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                number_of_diners.setText(((DictionaryBean) result).getKeyValue());
                                dining = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("jcrs"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
            // The "qylx" picker sets qy_type, which is sent as enterpriseType.
            case R.id.btn_restaurant_type:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("qylx") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("qylx").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                restaurant_type.setText(((DictionaryBean) result).getKeyValue());
                                qy_type = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("qylx"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;

            // The "foodsecurityauth" picker sets shian, which is sent as foodSecurityAuthType.
            case R.id.btn_shian_certified:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_delete)) {
                    if (dialogData != null && dialogData.get("foodsecurityauth") != null) {
                        typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("foodsecurityauth")) {
                            @Override
                            protected CharSequence getItemText(int index) {
                                DictionaryBean item = dialogData.get("foodsecurityauth").get(index);
                                if (null != item) {
                                    return item.getKeyValue();
                                } else {
                                    return null;
                                }
                            }
                        }, new OnChangeListener() {

                            @Override
                            public void onChange(Object result) {
                                shian_certified.setText(((DictionaryBean) result).getKeyValue());
                                shian = ((DictionaryBean) result).getId();
                            }
                        });
                        ((MyChoseView) typeChoseView).bindData(dialogData.get("foodsecurityauth"));
                        Utils.hideKeyBoard(nowActivity);
                        typeChoseView.show(view);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.not_data));
                    }
                }
                break;
        }
    }

    /**
     * Sets up the location listener, dialog and adapter, then starts every load request. Nothing
     * is displayed until the handler fires after the twelfth counted dictionary response.
     */
    @Override
    public void initData() {
        // The listener is created only once. onDestroy depends on it being non-null.
        if (locationListner == null) {
            locationListner = new MyLocationListener(nowActivity, this);
        }
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        // Hands the adapter the list objects it will read from. Later code mutates these same
        // objects and never reassigns them.
        eIfEditorAdapter = new EIfEditorAdapter(this, keyList, dialogData, businesstab, cooking_type, air_type, cooking_style);
        chose_listView.setAdapter(eIfEditorAdapter);
        // getMark's "sysx" response is not counted, so the handler can fire before the "sysx"
        // labels have arrived.
        getMark();
        // Twelve requests are made in total, and "jklx" is requested twice. The threshold of
        // twelve in getDictionaryByType matches this count of calls, not the number of distinct
        // types.
        getDictionaryByType("yylx");
        getDictionaryByType("cx");
        getDictionaryByType("jklx");
        // These are the three row keys the adapter shows, in this order.
        keyList.add("sysx");
        keyList.add("yylx");
        keyList.add("cx");
        getDictionaryByType("jyzt");
        getDictionaryByType("qylx");
        getDictionaryByType("glxz");
        getDictionaryByType("commanagemode");
        getDictionaryByType("foodsecurityauth");
        getDictionaryByType("jygm");
        getDictionaryByType("jcrs");
        getDictionaryByType("jklx");
        // "jt_jyxm" feeds the tag grid through mManageItems instead of dialogData.
        getDictionaryByType("jt_jyxm");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client that initData created.
        locationListner.destroyLocation();
    }

    /**
     * 获取标签数据
     */
    private void getMark() {
        // Loads the label dictionary. The response body is parsed directly as a JSON list, unlike
        // getDictionaryByType, which reads an "items" field.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/labelItem/selectList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                Gson gson = new Gson();
                List<DictionaryBean> list = gson.fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                dialogData.put("sysx", list);
                // All load requests share one progressDialog, so the first response to arrive
                // cancels it, even while others are still pending.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Children of status "84" returned by getGZBTData. Each fetch appends to this list and never
     * clears it.
     */
    private List<DictionaryBean> mData = new ArrayList<>();//业务工作标签
    private List<DictionaryBean> mManageItems = new ArrayList<>();//经营项目


    /**
     * 获取字典
     *
     * @param type 字典
     */
    private void getDictionaryByType(final String type) {
        // Fetches one dictionary type and stores its entries under that type code. Its success
        // callbacks drive the count that triggers the handler.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/dictionary/getDictionaryByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The counter goes up as soon as the body parses as a JSON object, before
                    // "items" is read. A response missing "items" still counts, and then throws
                    // into the catch block.
                    number++;
                    // With twelve requests, this condition is reached only if every response
                    // parses. When a request fails in onFailure, the count stops short and the
                    // record is never loaded.
                    if (number >= 12) {
                        handler.sendEmptyMessage(0);//获取完所有字典数据后请求标签和企业信息
                    }

                    String data1 = object.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> list = gson.fromJson(data1, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Management items are appended to the adapter's backing list rather than
                    // stored in the map. If this type were requested twice, its entries would
                    // appear twice.
                    if ("jt_jyxm".equals(type)){
                        mManageItems.addAll(list);
                        mManageItemAdapter.notifyDataChanged();
                    }else {
                        dialogData.put(type, list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取已经选择的标签
     */
    private void getLastMark() {
        // Loads the label ids already assigned to the organization. It appends them to businesstab
        // and redraws the list so the saved choices appear selected.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + jydId);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/labelItem/getByOrganizationId", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                List<DictionaryBean> businesstabLi = new Gson().fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // Items are appended without clearing, so running this twice would duplicate ids
                // in businesstab and in commitMark's labelIds.
                for (int i = 0; i < businesstabLi.size(); i++) {
                    businesstab.add(businesstabLi.get(i).getId());
                }
                eIfEditorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Region names are kept in parallel with the region id fields. They feed both the street label
     * and fullAddress in commit.
     */
    private String provinceName = "", cityName = "", areaName = "", streetName = "";
    private MyChoseView typeChoseView;
    private NewChooseAddressWheel chooseAddressWheel = null;
    /**
     * Captured once, so both time pickers always open at the time the activity was created.
     */
    Calendar time = Calendar.getInstance();
    private LoadingDialog progressDialog;

    /**
     * 获取企业数据
     */
    private void get_business_point_information() {
        // Loads the organization record. It copies every value into the String fields that commit
        // sends back, and fills the widgets. Labels for dictionary ids are resolved from
        // dialogData, so the dictionaries must already be loaded.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + jydId);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/organization/selectOrganizationMessage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                progressDialog.cancel();
                Gson gson = new Gson();
                eiEdata = gson.fromJson(response, EIEdata.class);
                mid = eiEdata.getOrganizationId();//唯一ID
                name = eiEdata.getName();//登记名称
                fullName = eiEdata.getFullName();//经营店名
                registeredAddress = eiEdata.getRegisteredAddress();//输入区域
                // The status label depends on the stored state. For "83", the server's state name
                // is shown. For "84", the name is shown and the child tags are loaded without
                // preselection. Any other value is treated as a child id: a fixed label is shown,
                // the children of "84" are loaded, and that child is preselected.
                staus = eiEdata.getOperatState();
                if ("83".equals(staus)) {
                    business_state.setText(eiEdata.getOperatStateName());
                } else if ("84".equals(staus)) {
                    business_state.setText(eiEdata.getOperatStateName());
                    getGZBTData(staus, "");
                } else {
                    business_state.setText("关转并停");
                    getGZBTData("84", staus);
                }
                fzr = eiEdata.getRepersonAll();//负责人
                store_tel = eiEdata.getTel();//电话
                qy_type = eiEdata.getEnterpriseType();//企业类型
                nature = eiEdata.getManageNature();//管理性质
                mode = eiEdata.getManageMode();//管理模式
                shian = eiEdata.getFoodSecurityAuthType();//食安认证
                // Resolves the stored scale id to its dictionary text. The loop stops at the first
                // match, and if there is no match, both the text and scale keep their previous
                // values.
                if (!TextUtils.isEmpty(eiEdata.getOperatScale())) {
                    for (int i = 0; i < dialogData.get("jygm").size(); i++) {
                        if (eiEdata.getOperatScale().equals(dialogData.get("jygm").get(i).getId())) {
                            scale = dialogData.get("jygm").get(i).getId();//营业规模
                            management_scale.setText(dialogData.get("jygm").get(i).getKeyValue());
                            break;
                        }
                    }
                }


                // Diner count is resolved the same way. dining is assigned only when a matching
                // entry exists.
                if (!TextUtils.isEmpty(eiEdata.getDining())) {
                    for (int i = 0; i < dialogData.get("jcrs").size(); i++) {
                        if (eiEdata.getDining().equals(dialogData.get("jcrs").get(i).getId())) {
                            number_of_diners.setText(dialogData.get("jcrs").get(i).getKeyValue());//就餐人数
                            dining = dialogData.get("jcrs").get(i).getId();//就餐人数
                            break;
                        }
                    }
                }

                mmonitor_type = eiEdata.getMonitorType();//接入方式
                shop_begin = eiEdata.getShopBegin();//营业开始时间
                shop_end = eiEdata.getShopEnd();//营业结束时间

                name_of_registration.setText(eiEdata.getName());//登记名称
                name_of_store.setText(eiEdata.getFullName());//经营店名

                // The street label is built by joining the four region names. If one of them is
                // null, Java string concatenation inserts the text "null" there.
                btn_chose_street.setText(eiEdata.getProvinceName() + eiEdata.getCityName() + eiEdata.getAreaName() + eiEdata.getStreetName());//输入区域
                province = eiEdata.getProvince();
                city = eiEdata.getCity();
                area = eiEdata.getArea();
                street = eiEdata.getStreet();
                provinceName = eiEdata.getProvinceName();
                cityName = eiEdata.getCityName();
                areaName = eiEdata.getAreaName();
                streetName = eiEdata.getStreetName();

                // The registered address is stored here temporarily. commit replaces detailAddress
                // with whatever is in the detailed address field before sending.
                detailAddress = eiEdata.getRegisteredAddress();

                input_chose_region.setText(eiEdata.getRegisteredAddress());//注册地址
                input_detailed_address.setText(eiEdata.getDetailAddress());//详细地址

                input_name.setText(eiEdata.getRepersonAll());//责任人
                input_phone.setText(eiEdata.getTelAll());//手机号
                // If no time is stored, placeholder text is shown, while shop_begin and shop_end
                // stay empty. commit then sends "".
                btnStartTime.setText(TextUtils.isEmpty(shop_begin) ? "开始时间" : shop_begin);//营业开始时间
                btnEndTime.setText(TextUtils.isEmpty(shop_end) ? "结束时间" : shop_end);//营业结束时间
                // These lookups only set the displayed text, because the ids were already copied
                // from the record. There is no break, so if ids repeat, the last matching entry
                // wins.
                if (!TextUtils.isEmpty(qy_type)) {
                    for (int i = 0; i < dialogData.get("qylx").size(); i++) {
                        if (qy_type.equals(dialogData.get("qylx").get(i).getId())) {
                            restaurant_type.setText(dialogData.get("qylx").get(i).getKeyValue());//企业类型
                        }
                    }
                }
                if (!TextUtils.isEmpty(nature)) {
                    for (int i = 0; i < dialogData.get("glxz").size(); i++) {
                        if (nature.equals(dialogData.get("glxz").get(i).getId())) {
                            management_nature.setText(dialogData.get("glxz").get(i).getKeyValue());//管理性质
                        }
                    }
                }

                if (!TextUtils.isEmpty(mode)) {
                    for (int i = 0; i < dialogData.get("commanagemode").size(); i++) {
                        if (mode.equals(dialogData.get("commanagemode").get(i).getId())) {
                            management_mode.setText(dialogData.get("commanagemode").get(i).getKeyValue());//管理模式
                        }
                    }
                }

                if (!TextUtils.isEmpty(shian)) {
                    for (int i = 0; i < dialogData.get("foodsecurityauth").size(); i++) {
                        if (shian.equals(dialogData.get("foodsecurityauth").get(i).getId())) {
                            shian_certified.setText(dialogData.get("foodsecurityauth").get(i).getKeyValue());//食安认证
                        }
                    }
                }

                // Only this lookup checks that its dictionary exists. The others assume their
                // entries are already in dialogData.
                if (!TextUtils.isEmpty(mmonitor_type) && dialogData.get("jklx") != null) {
                    for (int i = 0; i < dialogData.get("jklx").size(); i++) {
                        if (mmonitor_type.equals(dialogData.get("jklx").get(i).getId())) {
                            control_type.setText(dialogData.get("jklx").get(i).getKeyValue());//接入方式
                        }
                    }
                }
                // The comma string from the record becomes list elements. For example, "2,7" gives
                // ["2","7"]. An empty or null string leaves the list empty.
                cooking_type.clear();
                String data1 = eiEdata.getCookingType();
                if (!TextUtils.isEmpty(data1)) {
                    String data2[] = data1.split(",");
                    for (int i = 0; i < data2.length; i++) {
                        cooking_type.add(data2[i]);
                    }
                }
                air_type.clear();
                String data3 = eiEdata.getAirType();
                if (!TextUtils.isEmpty(data3)) {
                    String data4[] = data3.split(",");
                    for (int i = 0; i < data4.length; i++) {
                        air_type.add(data4[i]);
                    }
                }
                cooking_style.clear();
                String data5 = eiEdata.getCookingStyle();
                if (!TextUtils.isEmpty(data5)) {
                    String data6[] = data5.split(",");
                    for (int i = 0; i < data6.length; i++) {
                        cooking_style.add(data6[i]);
                    }
                }
                // One refresh covers all three lists, because the adapter reads them directly.
                eIfEditorAdapter.notifyDataSetChanged();

                // Stored management item ids are turned into grid positions. For example, if
                // mManageItems has ids ["a","b","c"] and the record holds "c,a", the selected set
                // is {2,0}. Ids with no matching item are ignored.
                String operatingitems = eiEdata.getOperatingItems();
                if (!TextUtils.isEmpty(operatingitems)) {
                    String[] data7 = operatingitems.split(",");
                    Set<Integer> set = new HashSet<>();
                    for (int i = 0; i < data7.length; i++) {
                        for (int j = 0; j < mManageItems.size(); j++) {
                            if (data7[i].equals(mManageItems.get(j).getId())) {
                                set.add(j);
                            }
                        }
                    }
                    // Positions are used only if mManageItems has already loaded. Otherwise the
                    // set is empty and nothing is preselected.
                    mManageItemAdapter.setSelectedList(set);
                    mManageItemAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                ToastUtil.showToast(EnterpriseInformationEditorActivity.this, msg);
                progressDialog.cancel();

            }

        }));
    }

    //修改标签
    private void commitMark() {

        // Sends the full set of chosen label ids, joined by commas. For example, businesstab
        // ["5","9"] gives "5,9".
        String labelIds = "";
        for (int i = 0; i < businesstab.size(); i++) {
            // The check looks at the accumulated string, not the index. If the first element is
            // empty, the next element begins the string with no leading comma.
            if (!TextUtils.isEmpty(labelIds)) {
                labelIds = labelIds + "," + businesstab.get(i);
            } else {
                labelIds = businesstab.get(i);
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", TextUtils.isEmpty(mid) ? "" : mid);
        params.put("labelIds", TextUtils.isEmpty(labelIds) ? "" : labelIds);
        // The editing user's id comes from shared preferences and defaults to "0".
        params.put("updateUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/labelItem/updateOrganizationLabel", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                // Marks the label save as done. The activity closes only if the detail save has
                // also succeeded, whichever of the two finishes first.
                bool1 = true;
                if (bool1 && bool2) {
                    ToastUtil.showToast(EnterpriseInformationEditorActivity.this, R.string.ed_success);
                    progressDialog.cancel();
                    finish();
                }
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                // This failure path shows no toast, unlike the failure path in commit.
                progressDialog.cancel();
                bool1 = false;
                bool2 = false;
            }
        }));
    }

    //修改店铺信息
    private void commit() {
        // Gathers every field and sends the full record in one request. Text inputs are re-read
        // and trimmed here. Values set by pickers come from the String fields.
        name = name_of_registration.getText().toString().trim();//获取名称
        fullName = name_of_store.getText().toString().trim();//获取经营店名
        registeredAddress = input_chose_region.getText().toString().trim();//获取注册地址
        fzr = input_name.getText().toString().trim();//负责人
        store_tel = input_phone.getText().toString().trim();//电话
        detailAddress = input_detailed_address.getText().toString().trim();
        // Combines the region names with the detailed address. For example, province "P", city
        // "C", area "A", street "S" and detail "No.1" give "PCASNo.1".
        fullAddress = provinceName + cityName + areaName + streetName + detailAddress;

        String cookingstyle = "";
        // The three lists are joined in the same way as in commitMark: comma-separated, with an
        // empty first element dropped.
        for (int i = 0; i < cooking_style.size(); i++) {
            if (!TextUtils.isEmpty(cookingstyle)) {
                cookingstyle = cookingstyle + "," + cooking_style.get(i);
            } else {
                cookingstyle = cooking_style.get(i);
            }
        }

        String cookingtype = "";
        for (int i = 0; i < cooking_type.size(); i++) {
            if (!TextUtils.isEmpty(cookingtype)) {
                cookingtype = cookingtype + "," + cooking_type.get(i);
            } else {
                cookingtype = cooking_type.get(i);
            }
        }


        String airtype = "";
        for (int i = 0; i < air_type.size(); i++) {
            if (!TextUtils.isEmpty(airtype)) {
                airtype = airtype + "," + air_type.get(i);
            } else {
                airtype = air_type.get(i);
            }
        }

        Map<String, String> params = new HashMap<>();
        // An empty selection sends "". Otherwise the selected positions are mapped to item ids and
        // joined. The trailing comma is then cut, so ids "x" and "y" give "x,y".
        if (mManageItemTfl.getSelectedList() == null || mManageItemTfl.getSelectedList().size() <= 0) {
            params.put("operatingItems", "");//经营项目
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer num : mManageItemTfl.getSelectedList()) {
                stringBuffer.append(mManageItemAdapter.getItem(num).getId());
                stringBuffer.append(",");
            }
            if (stringBuffer.toString().endsWith(",")) {
                params.put("operatingItems", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));//经营项目
            } else {
                params.put("operatingItems", stringBuffer.toString());//经营项目
            }
        }

        // The same organization id is sent under both "id" and "organizationId". Every value uses
        // "" when null or empty, so no parameter is null.
        params.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        params.put("organizationId", TextUtils.isEmpty(mid) ? "" : mid);//唯一
        params.put("name", TextUtils.isEmpty(name) ? "" : name);//名称
        params.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);//经营店名
        params.put("registeredAddress", TextUtils.isEmpty(registeredAddress) ? "" : registeredAddress);//注册地址
        params.put("province", TextUtils.isEmpty(province) ? "" : province);//提供地址
        params.put("provinceName", TextUtils.isEmpty(provinceName) ? "" : provinceName);//提供地址
        params.put("city", TextUtils.isEmpty(city) ? "" : city);//提供地址
        params.put("cityName", TextUtils.isEmpty(cityName) ? "" : cityName);//提供地址
        params.put("area", TextUtils.isEmpty(area) ? "" : area);//提供地址
        params.put("areaName", TextUtils.isEmpty(areaName) ? "" : areaName);//提供地址
        params.put("street", TextUtils.isEmpty(street) ? "" : street);//提供地址
        params.put("streetName", TextUtils.isEmpty(streetName) ? "" : streetName);//提供地址
        params.put("detailAddress", TextUtils.isEmpty(detailAddress) ? "" : detailAddress);//提供地址
        params.put("fullAddress", TextUtils.isEmpty(fullAddress) ? "" : fullAddress);//提供详细地址
        params.put("reperson", TextUtils.isEmpty(fzr) ? "" : fzr);
        params.put("tel", TextUtils.isEmpty(store_tel) ? "" : store_tel);//电话
        // staus may hold a child tag id instead of a top-level state, depending on the last tag or
        // picker choice.
        params.put("operatState", TextUtils.isEmpty(staus) ? "" : staus);//状态
        // lng and lat stay "" unless a location fix was received during this session.
        params.put("lng", TextUtils.isEmpty(lng) ? "" : lng);//经度
        params.put("lat", TextUtils.isEmpty(lat) ? "" : lat);//纬度
        params.put("enterpriseType", TextUtils.isEmpty(qy_type) ? "" : qy_type);//企业类型
        params.put("manageNature", TextUtils.isEmpty(nature) ? "" : nature);//管理性质
        params.put("operatScale", TextUtils.isEmpty(scale) ? "" : scale);//营业规模
        params.put("dining", TextUtils.isEmpty(dining) ? "" : dining);//就餐人数
        params.put("monitorType", TextUtils.isEmpty(mmonitor_type) ? "" : mmonitor_type);//接入方式
        params.put("shopBegin", TextUtils.isEmpty(shop_begin) ? "" : shop_begin);//营业时间
        params.put("shopEnd", TextUtils.isEmpty(shop_end) ? "" : shop_end);//结束营业时间
        params.put("cookingStyle", TextUtils.isEmpty(cookingstyle) ? "" : cookingstyle);//烹饪方式
        params.put("cookingType", TextUtils.isEmpty(cookingtype) ? "" : cookingtype);//菜系
        params.put("airType", TextUtils.isEmpty(airtype) ? "" : airtype);//油烟分类
        params.put("manageMode", TextUtils.isEmpty(mode) ? "" : mode);//管理模式
        params.put("foodSecurityAuthType", TextUtils.isEmpty(shian) ? "" : shian);//食安认证

        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/organization/updateOrganizationDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                // Marks the detail save as done and finishes only if the label save has also
                // reported success.
                bool2 = true;
                if (bool1 && bool2) {
                    ToastUtil.showToast(EnterpriseInformationEditorActivity.this, R.string.ed_success);
                    progressDialog.cancel();
                    finish();
                }
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                // Clearing both flags means a late success from the other request cannot close the
                // screen after this failure.
                bool1 = false;
                bool2 = false;
                progressDialog.cancel();
                Toast.makeText(EnterpriseInformationEditorActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Working values that commit sends. They start as "", are overwritten by the record load, and
     * are then changed by user input.
     */
    private String mid = "";//唯一
    private String name = "";//名称
    private String fullName = "";//经营店名
    private String registeredAddress = "";//注册地址
    private String province = "";//提供地址
    private String city = "";//提供地址
    private String area = "";//提供地址
    private String street = "";//提供地址
    private String detailAddress = "";//提供详细地址
    private String fullAddress = "";//提供详细地址
    /**
     * Operating state id, which is the top-level state or a selected child tag id.
     */
    private String staus = "";//状态
    private String fzr = "";//负责人
    private String store_tel = "";//电话
    private String lng = "";//经度
    private String lat = "";//纬度
    private String qy_type = "";//企业类型
    private String nature = "";//管理性质
    private String mode = "";//管理模式
    private String shian = "";//食安认证
    private String scale = "";//营业规模
    private String dining = "";//就餐人数
    private String mmonitor_type = "";//接入方式
    private String shop_begin = "";//营业时间
    private String shop_end = "";//结束营业时间
    private Button btnShow;

    /**
     * Only the first non-null location is kept. After that, lng and lat stay fixed even if the
     * listener delivers further updates.
     */
    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat mMyLngLat) {
        if (location != null) {
            if (this.location == null) {
                this.location = location;
                // Coordinates are stored as decimal strings taken from MyLngLat, not from the
                // AMapLocation object.
                lng = "" + mMyLngLat.getLongitude();
                lat = "" + mMyLngLat.getLantitude();
                btn_get_GPS.setText("当前地址 : " + location.getAddress());
            }
        } else {
            // A null location is treated as a failure, and the stored coordinates are left
            // unchanged.
            btn_get_GPS.setText("定位失败，请检查是否打开GPS");
        }
    }

    @Override
    public void onGetLocationFail(String result) {
        btn_get_GPS.setText("定位失败，请检查是否打开GPS");
        ToastUtil.showToast(EnterpriseInformationEditorActivity.this, "定位失败");
    }

    /**
     * Copies each non-null region level into its id and name fields, and rebuilds the street label
     * by joining those names.
     */
    @Override
    public void onAddressChange(ChoseCityBean mmProvinceEntity, ChoseCityBean mmCityEntity, ChoseCityBean mmAreaEntity, ChoseCityBean mmStreetEntity) {
        String adress = "";
        // A null level is skipped, so its id and name keep their earlier values. They are still
        // sent by commit even though the label leaves them out.
        if (mmProvinceEntity != null) {
            province = mmProvinceEntity.getRegionId();
            provinceName = mmProvinceEntity.getRegionName();
            adress = adress + mmProvinceEntity.getRegionName();
        }
        if (mmCityEntity != null) {
            city = mmCityEntity.getRegionId();
            cityName = mmCityEntity.getRegionName();
            adress = adress + mmCityEntity.getRegionName();
        }
        if (mmAreaEntity != null) {
            area = mmAreaEntity.getRegionId();
            areaName = mmAreaEntity.getRegionName();
            adress = adress + mmAreaEntity.getRegionName();
        }

        if (mmStreetEntity != null) {
            street = mmStreetEntity.getRegionId();
            streetName = mmStreetEntity.getRegionName();
            adress = adress + mmStreetEntity.getRegionName();
        }
        btn_chose_street.setText(adress);
    }


    //获取业务工作标签
    private void getGZBTData(String mid, final String mstaus) {
        // Loads child dictionary entries for a parent id and appends them to mData. If mstaus is
        // non-empty, the child with that id is preselected.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("parentId", mid);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.enterprise-portal.example/app/dictionary/getItemByParentId", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                progressDialog.cancel();
                Log.i("getGZBTData", response);
                List<DictionaryBean> dListbean = new Gson().fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // An empty or null response leaves the tags hidden and the selection unchanged.
                if (dListbean != null && dListbean.size() > 0) {
                    // Appending without clearing means a second fetch would show duplicate tags.
                    mData.addAll(dListbean);
                    if (!TextUtils.isEmpty(mstaus)) {
                        // If no child matches mstaus, inx stays 0 and the first tag is
                        // preselected. With several matches, the last one is used.
                        int inx = 0;
                        for (int j = 0; j < mData.size(); j++) {
                            if (mstaus.equals(mData.get(j).getId())) {
                                inx = j;
                            }
                        }
                        mTagAdapter.setSelectedList(new int[]{inx});
                    }
                    mTagAdapter.notifyDataChanged();
                    // The tags become visible only after data arrives. The caller does not show
                    // them before that.
                    mFlowLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result, int count, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
