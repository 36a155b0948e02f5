/*
 * Builds the food-safety home screen for the organization whose id is stored in shared preferences
 * under "jydId". The screen has a header with the organization's name, grade and billboard status,
 * a set of management entries, and a colored health QR code. Several POST requests start in
 * onCreateView, and getOrganizationInfo and getStreet run again on every resume; each callback
 * writes straight into the bound views. getStreet must finish before getZxing, because it builds
 * the zxingUrl that getZxing encodes. getOrganizationInfo fills imgs, fullName, leave, licenseNo
 * and the billboard fields, which the click handler later puts into intents and URLs.
 */
package com.example.innovation.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.AdditiveManagementActivity;
import com.example.innovation.activity.CooperativeFirmListActivity;
import com.example.innovation.activity.DataManagementActivity;
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.activity.HealthCodeGenerateActivity;
import com.example.innovation.activity.MainActivity;
import com.example.innovation.activity.NewCourseAssignListActivity;
import com.example.innovation.activity.NewWebViewActivity;
import com.example.innovation.activity.ShianTeamActivity;
import com.example.innovation.activity.ZxingGenerateActivity;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.QrCodeTypeBean;
import com.example.innovation.bean.StreetBean;
import com.example.innovation.campus.ui.SchoolFoodListActivity;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.food.H5WebViewActivit;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ZxingUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound views are only usable while the view binding held in unbinder is active. ShowDialog
 * comes from MyBaseFragment and supplies the shared loading dialog.
 */
public class FoodSafetyFragment extends MyBaseFragment {


    @BindView(R.id.headIcon)
    RoundedImageView headIcon;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.grade_status)
    TextView gradeStatus;
    @BindView(R.id.tv_hzs_gl)
    TextView tvHzsGl;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.grade_status_image)
    ImageView gradeStatusImage;
    @BindView(R.id.btn_data_management)
    RelativeLayout btnDataManagement;
    @BindView(R.id.btn_curriculum_assignment)
    RelativeLayout btnCurriculumAssignment;
    @BindView(R.id.btn_employee_management)
    RelativeLayout btnEmployeeManagement;
    @BindView(R.id.btn_health_code_management)
    RelativeLayout btnHealthCodeManagement;
    @BindView(R.id.btn_zxing_management)
    RelativeLayout btnZxingManagement;
    @BindView(R.id.btn_additive_management)
    RelativeLayout btnAdditiveManagement;
    @BindView(R.id.btn_partner_management)
    RelativeLayout btnPartnerManagement;
    @BindView(R.id.btn_dishes_management)
    RelativeLayout btnDishesManagement;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;
    private View fragmentView;
    /**
     * Holds the organization's operate image path after trimming. It stays empty until the first
     * organization response arrives, and it is passed as an extra to the health code and QR code
     * screens.
     */
    private String imgs = "";
    private String fullName = "";
    /**
     * Holds the same getAramlev value that is shown in gradeStatus; it is only forwarded as an
     * intent extra.
     */
    private String leave = "";
    @BindView(R.id.assign_view)
    View assignView;
    /**
     * Stays null until getOrganizationInfo succeeds, so the health code and QR code screens
     * receive null if they are opened earlier.
     */
    private String licenseNo;
    @BindView(R.id.img_ma)
    ImageView imgMa;
    /**
     * Holds imgs with "zoom" inserted before the last dot, for example "a/b.jpg" becomes
     * "a/bzoom.jpg". The image host prefix is added to it before Glide loads it into headIcon.
     */
    private String zoomPhoto = "";
    /**
     * Written by both getStreet callbacks and read by getZxing's success callback, which encodes
     * it into the QR bitmap.
     */
    private String zxingUrl = "";
    /**
     * Holds the generated QR bitmap so the runnable posted in getZxing can assign it to imgMa.
     */
    private Bitmap zbitmap;
    private String isCity = "";
    /**
     * Created once in onCreateView. judgeUserIsAdmin shows it, and both that request and the
     * organization request cancel it, so whichever response arrives first dismisses it.
     */
    private LoadingDialog progressDialog;
    @BindView(R.id.nb_hhb)
    LinearLayout nbHhb;
    @BindView(R.id.tv_nb_hhb)
    TextView tvNbHhb;
    @BindView(R.id.hb_zg_rl)
    RelativeLayout hbZgRl;
    @BindView(R.id.hb_opt_btn)
    Button hbOptBtn;
    @BindView(R.id.tv_yh_ym)
    TextView tvYhYm;


    /**
     * Attaches the bundle as the fragment's arguments, so the framework keeps it when it recreates
     * the fragment.
     */
    public static FoodSafetyFragment newInstance(Bundle bundle) {
        FoodSafetyFragment fragment = new FoodSafetyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same instance after the view is rebuilt, while the
        // registration lasts until onDestroy. The check stops EventBus from throwing because the
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentView = inflater.inflate(R.layout.fragment_food_safery, null);
        unbinder = ButterKnife.bind(this, fragmentView);
        // The dialog must exist before judgeUserIsAdmin calls show on it and before the
        // organization callback cancels it.
        progressDialog = ShowDialog(R.string.please_wait);
        isCity = SharedPrefUtils.getString(getActivity(), "isCity", "");
        // The four requests run in parallel, and their responses can arrive in any order. Because
        // onResume follows onCreateView, getOrganizationInfo and getStreet each run twice when the
        // screen first appears.
        getOrganizationInfo();
        judgeUserIsAdmin();
        getHealthCode();
        getStreet();
        // For node "4", the partner entry is relabeled as supplier management, the health code
        // entry is hidden and the QR code label changes. getHealthCode checks the node again
        // because its response could otherwise make the entry visible again.
        if (SharedPrefUtils.getString(getActivity(), "node", "").equals("4")) {
            tvHzsGl.setText("供应商管理");
            btnHealthCodeManagement.setVisibility(View.GONE);
            tvYhYm.setText("食安码");
        }
        return fragmentView;
    }

    /**
     * Shows the team entry only when loginName is longer than two characters and starts with zz,
     * zc or jy, ignoring case. For example, "ZC01" shows the entry, while "zc" (length 2) and an
     * empty name hide it.
     */
    private void isShowShianTeam() {
        String loginName = SharedPrefUtils.getString(getActivity(), "loginName", "");
        boolean isMenu = false;
        if (!Util.isEmpty(loginName)) {
            if (loginName.length() > 2) {
                String value = loginName.substring(0, 2);
                isMenu = "zz".equalsIgnoreCase(value) || "zc".equalsIgnoreCase(value) || "jy".equalsIgnoreCase(value);
            }
        }
        if (isMenu) {
            tvTeam.setVisibility(View.VISIBLE);
        } else {
            tvTeam.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the dictionary for type "jcewm". A result of exactly "1" shows the health code
     * entry, and any other result hides it. On failure the visibility stays as the layout and
     * onCreateView left it.
     */
    private void getHealthCode() {
        Map<String, String> param = new HashMap<>();
        param.put("type", "jcewm");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.foodsafe.example/zsacom/app//health/getDictionaryByType", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String code, int is_flag) {
                if ("1".equals(result)) {
                    btnHealthCodeManagement.setVisibility(View.VISIBLE);
                } else {
                    btnHealthCodeManagement.setVisibility(View.GONE);
                }
                // Repeats the node "4" rule from onCreateView, because the lines above can make
                // the entry visible after onCreateView has hidden it.
                if (SharedPrefUtils.getString(getActivity(), "node", "").equals("4")) {
                    btnHealthCodeManagement.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String result, int total, String code, int is_flag) {

            }
        }));
    }

    /**
     * Loads the organization's details, using "-1" as the id when none is stored, and parses them
     * into Organization with Gson. It is called from onCreateView, onResume, after returning from
     * data management (request 1001) and on event 67. Each call overwrites the header views and
     * the fields that the click handler reads.
     */
    private void getOrganizationInfo() {
        String organizationId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        Map<String, String> param = new HashMap<>();
        param.put("organizationId", organizationId + "");
        /**
         * 获取组织机构信息
         */

        NetWorkUtil.loadDataPost(getActivity(), "https://www.foodsafe.example/zsacom/app/organization/selectOrganizationMessage", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String code, int is_flag) {
                Log.e("lv", result);
                // Cancels the shared loading dialog here as well as in judgeUserIsAdmin, because
                // either response may arrive first.
                progressDialog.cancel();
                Gson gson = new Gson();
                Organization organization = gson.fromJson(result, Organization.class);
                if (organization != null) {
                    if (!TextUtils.isEmpty(organization.getOperateImg())) {
                        imgs = organization.getOperateImg();
                        if (imgs != null) {
                           imgs = imgs.trim();
                        }
                        if (!Util.isEmpty(imgs)) {
                            StringBuilder sb = new StringBuilder(imgs);
                            // Requires a dot in the path, since the insertion point is the index
                            // of the last dot. For example, "p/x.png" becomes "p/xzoom.png", which
                            // is then appended to the image host.
                            zoomPhoto = sb.insert(imgs.lastIndexOf("."), "zoom").toString();
                            Glide.with(getActivity()).load("https://img.cityfood.example/" + zoomPhoto).into(headIcon);
                        }
                    } else {
                        // Falls back to the built-in avatar when the response has no operate
                        // image.
                        headIcon.setImageResource(R.mipmap.touxiang);
                    }
                    fullName = organization.getFullName();
                    leave = organization.getAramlev();
                    companyName.setText(organization.getName());
                    gradeStatus.setText(organization.getAramlev());
                    licenseNo = organization.getLicenseno();
                    // Ratings "0", "1" and "2" select the lv, huang and hong images. Any other
                    // non-empty value leaves the image unchanged. A null or empty rating only
                    // makes the image visible, with whatever it currently shows.
                    String rating = organization.getDynamicRating();
                    if (rating == null || rating.equals("")) {
                        gradeStatusImage.setVisibility(View.VISIBLE);
                    } else {
                        switch (rating) {
                            case "0":
                                gradeStatusImage.setImageResource(R.mipmap.lv);
                                break;
                            case "1":
                                gradeStatusImage.setImageResource(R.mipmap.huang);
                                break;
                            case "2":
                                gradeStatusImage.setImageResource(R.mipmap.hong);
                                break;
                        }
                    }
                    // Stored for the click handler: hb_opt_btn and tv_nb_hhb build their page URLs
                    // with this id, and tv_nb_hhb only navigates when isNbRb is true.
                    mNbRbListId = organization.getNbRbListId();
                    isNbRb = organization.isNbRbList();
                    // When the organization is on the list, getNbRbListType controls the label and
                    // the reform row. Type "0" hides both, "1" shows a red label and hides the
                    // row, and "2" shows a black label and the row. Any other type keeps the label
                    // visible with its previous text.
                    if (organization.isNbRbList()) {
                        nbHhb.setVisibility(View.VISIBLE);
                        if ("0".equals(organization.getNbRbListType())) {
                            nbHhb.setVisibility(View.GONE);
                            hbZgRl.setVisibility(View.GONE);
                        } else if ("1".equals(organization.getNbRbListType())) {
                            tvNbHhb.setText("红榜");
                            tvNbHhb.setTextColor(getResources().getColor(R.color.red));
                            hbZgRl.setVisibility(View.GONE);
                        } else if ("2".equals(organization.getNbRbListType())) {
                            tvNbHhb.setText("黑榜");
                            tvNbHhb.setTextColor(getResources().getColor(R.color.black));
                            hbZgRl.setVisibility(View.VISIBLE);
                            // Reform status "1" hides the row. Statuses "0", "2" and "3" keep it
                            // visible with a matching button label. A null or unknown status
                            // leaves the row visible with its previous button text.
                            if (null != organization.getNbRbListReformStatus()) {
                                switch (organization.getNbRbListReformStatus()) {
                                    case "0":
                                        // 待整改
                                        hbOptBtn.setText("去整改");
                                        hbZgRl.setVisibility(View.VISIBLE);
                                        break;
                                    case "1":
                                        // 已通过
                                        hbOptBtn.setText("已通过");
                                        hbZgRl.setVisibility(View.GONE);
                                        break;
                                    case "2":
                                        // 未通过
                                        hbOptBtn.setText("未通过");
                                        hbZgRl.setVisibility(View.VISIBLE);
                                        break;
                                    case "3":
                                        hbOptBtn.setText("去查看");
                                        hbZgRl.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    } else {
                        // When the organization is not on the list, the reform row is always
                        // hidden and only getBillboard controls the label. "0" hides the label,
                        // "1" makes it red and "2" makes it black; any other value leaves it
                        // visible with its previous text.
                        nbHhb.setVisibility(View.VISIBLE);
                        hbZgRl.setVisibility(View.GONE);
                        if ("0".equals(organization.getBillboard())) {
                            nbHhb.setVisibility(View.GONE);
                        } else if ("1".equals(organization.getBillboard())) {
                            tvNbHhb.setText("红榜");
                            tvNbHhb.setTextColor(getResources().getColor(R.color.red));
                        } else if ("2".equals(organization.getBillboard())) {
                            tvNbHhb.setText("黑榜");
                            tvNbHhb.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String code, int is_flag) {
                // The dialog is cancelled on failure too, and the server's code string is shown as
                // a toast.
                progressDialog.cancel();
                ToastUtil.showToast(getActivity(), code);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding. Network callbacks that arrive later still reference
        // the bound view fields.
        unbinder.unbind();
    }

    /**
     * One handler serves every listed view. Some cases set intent, which is started once at the
     * end; others start their activity directly and leave intent null. A failed authority check
     * also leaves intent null, so only a toast appears.
     */
    @OnClick({R.id.btn_data_management, R.id.btn_curriculum_assignment, R.id.btn_employee_management, R.id.btn_health_code_management, R.id.btn_zxing_management, R.id.btn_additive_management, R.id.btn_partner_management, R.id.btn_dishes_management, R.id.hb_opt_btn, R.id.tv_team, R.id.tv_nb_hhb})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_data_management:
                //数据管理
                boolean isGranted = ((MainActivity) getActivity()).checkPermissionIsGranted();
                if (isGranted) {
                    startActivityForResult(new Intent(getActivity(), DataManagementActivity.class), 1001);
                } else {
                    ArrayList<String> permissionKey = new ArrayList<>();
                    permissionKey.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    permissionKey.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionKey.add(Manifest.permission.READ_PHONE_STATE);
                    // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so it is requested
                    // only on those devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionKey.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    // The array is sized to the list so toArray fills it directly.
                    String[] x = new String[permissionKey.size()];
                    // explainReasonBeforeRequest makes PermissionX show the reason dialog, with
                    // its confirm and cancel buttons, before the system prompt appears.
                    PermissionX.init(getActivity()).permissions(permissionKey.toArray(x)).explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消");
                        }
                    }).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // Only when every permission is granted are the host's third-party SDK
                            // and location started before data management opens. A partial grant
                            // shows a toast and does not open it.
                            if (allGranted) {
                                //初始化第三方插件
                                ((MainActivity) getActivity()).initThirdSdk();
                                ((MainActivity) getActivity()).getMyLocation();
                                // Request code 1001 makes onActivityResult reload the organization
                                // when this screen returns.
                                startActivityForResult(new Intent(getActivity(), DataManagementActivity.class), 1001);
                            } else {
                                ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                            }
                        }
                    });
                }
                break;
            case R.id.btn_curriculum_assignment:
                //课程分配
                intent = new Intent(getActivity(), NewCourseAssignListActivity.class);
                break;
            case R.id.btn_employee_management:
                //员工管理
                if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_user)) {
                    intent = new Intent(getActivity(), EmployeeManagementActivity.class);
                } else {
                    ToastUtil.showToast(getActivity(), "暂无权限！");
                }
                break;
            case R.id.btn_health_code_management:
                //健康码管理
                intent = new Intent(getActivity(), HealthCodeGenerateActivity.class).putExtra("imgs", imgs).putExtra("fullName", fullName).putExtra("leave", leave).putExtra("licenseNo", licenseNo);
                break;
            case R.id.btn_zxing_management:
                //二维码管理
                if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_qrcode)) {
                    intent = new Intent(getActivity(), ZxingGenerateActivity.class).putExtra("imgs", imgs).putExtra("fullName", fullName).putExtra("leave", leave).putExtra("licenseNo", licenseNo);
                } else {
                    ToastUtil.showToast(getActivity(), "暂无权限！");
                }
                break;
            case R.id.btn_additive_management:
                //添加剂管理
                if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_additiveSuper)) {

                    // Campus organizations get the web additive page, opened directly with ids,
                    // user name and node read from preferences (missing ids default to "0"). Other
                    // organizations get the native AdditiveManagementActivity through intent.
                    if (isSchool()) {
                        String organizationId = "" + SharedPrefUtils.getString(getActivity(), "jydId", "0");
                        String userId = "" + SharedPrefUtils.getString(getActivity(), "id", "0");
                        String userName = SharedPrefUtils.getString(getActivity(), "username", "");
                        String url = "https://foodsafe.example/statusweb/h5/schoolstandingh5/#/additiveManage" + "?organizationId=" + organizationId + "&userId=" + userId + "&allotType=2&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&userName=" + userName;
                        H5JsWebViewActivity.start(getActivity(), url);
                    } else {
                        intent = new Intent(getActivity(), AdditiveManagementActivity.class);
                    }

                } else {
                    ToastUtil.showToast(getActivity(), "暂无权限！");
                }
                break;
            case R.id.btn_partner_management:
                //协作厂商管理
                if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_partnership)) {

                    // Campus organizations open the web partner list, with ids defaulting to "-1"
                    // and with loginName added. Other organizations open the native
                    // CooperativeFirmListActivity.
                    if (isSchool()) {
                        String url = "https://foodsafe.example/statusweb/h5/schoolstandingh5/#/partnerList" + "?organizationId="
                                + SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&allotType=2" + "&node=" +
                                SharedPrefUtils.getString(getActivity(), "node", "") + "&userId=" +
                                SharedPrefUtils.getString(getActivity(), "id", "-1") +
                                "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") +
                                "&loginName=" + SharedPrefUtils.getString(getActivity(), "loginName", "")
                                + "&port=scaAndroid";
                        H5JsWebViewActivity.start(getActivity(), url);
                    } else {
                        intent = new Intent(getActivity(), CooperativeFirmListActivity.class);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "暂无权限！");
                }
                break;
            case R.id.btn_dishes_management:
                //菜品管理
                if (CommonUtils.checkAuthority(getActivity(), "code", Constants.appcom_variety)) {
                    // Campus organizations use the native SchoolFoodListActivity. All others get a
                    // web view started right here, so intent stays null and the final
                    // startActivity is skipped.
                    if (SharedPrefUtils.getString(getActivity(), "isCampus", "").equals("1")) {
                        intent = new Intent(getActivity(), SchoolFoodListActivity.class);
                    } else {
                        startActivity(new Intent(getActivity(), NewWebViewActivity.class)
                                .putExtra("isHidTitle", false)
                                .putExtra("isHidXc", true)
                                .putExtra("url", "https://www.foodsafe.example/statusweb/h5/foodManage/#/foodManageOld" +
                                        "?userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") +
                                        "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                        "&allotType=2&node=" +
                                        SharedPrefUtils.getString(getActivity(), "node", "")
                                        + "&port=scaAndroid"));
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "暂无权限！");
                }
                break;
            case R.id.hb_opt_btn:
                // Opens the warning page for the stored list id. Before the organization loads,
                // mNbRbListId is empty and the id parameter goes out blank.
                startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                        .putExtra("isHidTitle", false)
                        .putExtra("isHidXc", true)
                        .putExtra("url", "https://board.foodsafe.example/ningboBillboard/#/blackWarn/index" +
                                "?id=" + mNbRbListId +
                                "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                "&allotType=2&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&port=scaAndroid"));
                break;
            case R.id.tv_team:
                intent = new Intent(getActivity(), ShianTeamActivity.class);
                break;
            case R.id.tv_nb_hhb:
                // Only organizations on the list have a detail page. When the label was set from
                // getBillboard, tapping it does nothing.
                if (isNbRb) {
                    startActivity(new Intent(getActivity(), H5WebViewActivit.class)
                            .putExtra("isHidTitle", false)
                            .putExtra("isHidXc", true)
                            .putExtra("url", "https://board.foodsafe.example/ningboBillboard/#/detail/index" +
                                    "?id=" + mNbRbListId +
                                    "&organizationId=" + SharedPrefUtils.getString(getActivity(), "jydId", "-1") +
                                    "&allotType=2&node=" + SharedPrefUtils.getString(getActivity(), "node", "") + "&port=scaAndroid"));
                }
                break;
        }
        // Starts the intent only for cases that set it; cases that navigated directly or were
        // refused leave it null.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * True only when the stored "isCampus" flag is exactly "1"; a missing flag reads as "" and
     * gives false.
     */
    private boolean isSchool() {
        return SharedPrefUtils.getString(getActivity(), "isCampus", "").equals("1");
    }

    /**
     * Builds zxingUrl, using the street mark from the response as its status, then generates the
     * QR code. On failure it builds the same URL with status=0, still generates the code and also
     * shows the error code as a toast.
     */
    private void getStreet() {
        Map<String, String> param = new HashMap<>();
        param.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.foodsafe.example/zsacom/app/organization/getStreetByOrgId", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String code, int is_flag) {
                // The activity check covers responses that arrive after the fragment has detached,
                // since the code below reads preferences and the window manager through
                // getActivity.
                if (!TextUtils.isEmpty(result) && getActivity() != null) {
                    Gson gson = new Gson();
                    StreetBean streetBean = gson.fromJson(result, StreetBean.class);
                    zxingUrl = "https://www.foodsafe.example/" + "statusweb/h5/healthCode/jumpbox.html" + "?orgId=" +
                            SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&node=" +
                            SharedPrefUtils.getString(getActivity(), "node", "") + "&status=" +
                            streetBean.getMark();
                    //生成二维码
                    WindowManager wm = getActivity().getWindowManager();
                    Display display = wm.getDefaultDisplay();
                    Point pointSize = new Point();
                    display.getSize(pointSize);
                    int x = pointSize.x;
                    int y = pointSize.y;
                    // Width and height are both half the screen width, so the code is square. For
                    // example, a 1080-pixel-wide display gives 540 by 540.
                    getZxing(x * 0.5, x * 0.5);
                }
            }

            @Override
            public void onFailure(String result, int total, String code, int is_flag) {
                zxingUrl = "https://www.foodsafe.example/" + "statusweb/h5/healthCode/jumpbox.html" + "?orgId=" +
                        SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "&node=" +
                        SharedPrefUtils.getString(getActivity(), "node", "") + "&status=0";
                //生成二维码
                WindowManager wm = getActivity().getWindowManager();
                Display display = wm.getDefaultDisplay();
                Point pointSize = new Point();
                display.getSize(pointSize);
                int x = pointSize.x;
                int y = pointSize.y;
                getZxing(x * 0.5, x * 0.5);
                ToastUtil.showToast(getActivity(), code);

            }
        }));
    }

    /**
     * Fetches the organization's health code status and turns it into a color for the QR modules,
     * then encodes zxingUrl at the given size. Status 1, 2 and 3 each pick their own color. Status
     * 0, any other value or an unparsable response keeps the default #7D7D7D.
     */
    private void getZxing(double width, double height) {
        Map<String, String> param = new HashMap<>();
        param.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.foodsafe.example/zsacom/app/organization/getHealthCodeByOrganization", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String code, int is_flag) {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    QrCodeTypeBean qrCodeTypeBean = gson.fromJson(result, QrCodeTypeBean.class);
                    int childColor = Color.parseColor("#7D7D7D");
                    if (qrCodeTypeBean != null && qrCodeTypeBean.getHealthCodeStatus() == 0) {
                        childColor = Color.parseColor("#7D7D7D");
                    } else if (qrCodeTypeBean != null && qrCodeTypeBean.getHealthCodeStatus() == 1) {
                        childColor = Color.parseColor("#16DA23");
                    } else if (qrCodeTypeBean != null && qrCodeTypeBean.getHealthCodeStatus() == 2) {
                        childColor = Color.parseColor("#F9C03D");
                    } else if (qrCodeTypeBean != null && qrCodeTypeBean.getHealthCodeStatus() == 3) {
                        childColor = Color.parseColor("#F05523");
                    }
                    // The casts drop the fractional part, so a width of 540.5 becomes 540.
                    // zxingUrl is whatever the latest getStreet callback wrote.
                    zbitmap = ZxingUtils.createBitmapByColor(zxingUrl, (int) width, (int) height, null, childColor);
                    // The bitmap is assigned through runOnUiThread, so imgMa is updated on the UI
                    // thread no matter which thread delivers the callback.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgMa.setImageBitmap(zbitmap);
                        }
                    });

                }
            }

            @Override
            public void onFailure(String result, int total, String code, int is_flag) {
                ToastUtil.showToast(getActivity(), code);

            }
        }));
    }

    /**
     * Request 1001 comes only from the data management launches, and it reloads the organization
     * whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            getOrganizationInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, matching the guarded register in onCreateView, so events stop only
        // when the fragment itself is destroyed rather than when its view is.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this EventBus version, the onEventMainThread name delivers events on the main thread.
     * Only message code 67 triggers an organization reload, and only while the view exists and the
     * activity is not finishing.
     */
    public void onEventMainThread(MyEvent msg) {
        switch (msg.getMsgcode()) {
            case 67:
                if (getView() != null && !getActivity().isFinishing()) {
                    getOrganizationInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each return to the foreground refreshes the header and rebuilds the QR code through
     * getStreet. The health code dictionary and the admin check run only from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrganizationInfo();
        getStreet();
    }

    /**
     * Shows the shared dialog and asks whether the user is a super user of the organization. A
     * result of exactly "0" shows the course assignment entry and its divider. Any other result,
     * or a failure, hides both.
     */
    private void judgeUserIsAdmin() {
        progressDialog.show();
        Map<String, String> upParams = new HashMap<>();
        upParams.put("sysUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        upParams.put("organizationId", "" + SharedPrefUtils.getString(getActivity(), "jydId", "0"));
        NetWorkUtil.loadDataPost(getActivity(), "https://www.foodsafe.example/zsacom/app/employeeCourse/isSuper", upParams, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String code, int is_flag) {
                progressDialog.cancel();
                if ("0".equals(result)) {
                    btnCurriculumAssignment.setVisibility(View.VISIBLE);
                    assignView.setVisibility(View.VISIBLE);
                } else {
                    btnCurriculumAssignment.setVisibility(View.GONE);
                    assignView.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(String result, int total, String code, int is_flag) {
                progressDialog.cancel();
                btnCurriculumAssignment.setVisibility(View.GONE);
                assignView.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Set by each organization response and read by the billboard click cases. Before the first
     * response they are empty and false, so tv_nb_hhb does nothing.
     */
    private String mNbRbListId = "";
    private boolean isNbRb = false;

}
