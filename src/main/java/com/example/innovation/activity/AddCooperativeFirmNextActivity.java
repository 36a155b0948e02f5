/*
 * Collects the second page of a supplier-partnership entry and posts it to the server. It takes a
 * responsible person, phone, ID number, dates, notes, the enterprise type and main goods, plus up
 * to one ID-card photo and several agreement photos. On load it fetches the enterprise-type list,
 * then the goods dictionary for the chosen type. On confirm it checks the fields and uploads the
 * photos one at a time through a Handler. Each upload result feeds parseUploadResult, which stores
 * the returned path and posts the next message until submit() runs. num, compactImg and the two
 * photo lists are the state this chain reads and resets.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.MainIngredientsAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AddPurchaseProviderMo;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyListView;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCooperativeFirmNextActivity extends BaseActivity {
    @BindView(R.id.enterprise_type)
    TextView enterpriseType;
    @BindView(R.id.responsible_person)
    EditText responsiblePerson;
    @BindView(R.id.contact_information)
    EditText contactInformation;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.about_description)
    EditText aboutDescription;
    @BindView(R.id.photo_recycler_id_card)
    RecyclerView photoRecyclerIdCard;
    @BindView(R.id.photo_recycler_view_cooperation_agreement)
    RecyclerView photoRecyclerViewCooperationAgreement;
    @BindView(R.id.chose_listView)
    MyListView choseListView;
    @BindView(R.id.begin_time)
    TextView beginTime;
    @BindView(R.id.end_time)
    TextView tvendTime;

    @BindView(R.id.btnSure)
    TextView btnSure;

    @BindView(R.id.btn_begin_time)
    LinearLayout btnBeginTime;
    @BindView(R.id.btn_end_time)
    LinearLayout btnEndTime;
    @BindView(R.id.gys_name)
    TextView tvOrganizationProvideName;

    /**
     * Both adapters share networkListPath; idCardphotoAdapter backs the ID-card row and
     * hzxyphotoAdapter backs the agreement grid.
     */
    private PhotoAdapter idCardphotoAdapter, hzxyphotoAdapter;
    private ArrayList<String> networkListPath = new ArrayList<>();
    private ArrayList<String> yyzznetworkListPath = new ArrayList<>();

    /**
     * Both photo lists hold one blank ImgUrl at index 0, added in initData. Real photos are
     * inserted from index 1, so uploads always start at index 1.
     */
    private ArrayList<ImgUrl> idCardlistPath = new ArrayList<>();// 身份证图片
    private ArrayList<ImgUrl> hlixyzstPath = new ArrayList<>();// 合作协议图片
    private PhotoUtils photoUtils;
    //时间控件
    private SimpleDateFormat sdf;
    private NewCustomDatePicker bcustomDatePicker;
    private NewCustomDatePicker ecustomDatePicker;
    private LoadingDialog progressDialog;
    /**
     * Read from the "isAdd" intent extra. When true, submit sends partnershipType "2" and the
     * success broadcast carries the new provider's id and name.
     */
    private boolean mIsAdd;
    private MyChoseView typeChoseView;
    /**
     * Enterprise types returned by getType, in server order. The gysType extra indexes this list,
     * and the type chooser wheel is built on it.
     */
    private List<DictionaryBean> dictionaryBeanList;

    /**
     * Records which photo row opened the picker: 0 for the ID card, 1 for the agreement.
     * onActivityResult uses this to decide which list receives the chosen images.
     */
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    /**
     * -1 means no row is selected. onActivityResult resets it to -1 when the picker returns
     * without RESULT_OK.
     */
    private int indexChose = -1;
    private MainIngredientsAdapter mainIngredientsAdapter;
    /**
     * Goods dictionary rows shown in choseListView. getDictionaryByType replaces them, and a type
     * change clears them.
     */
    private List<DictionaryListBean.DicData> mainIngredientsDataRows = new ArrayList<>();
    /**
     * These same list objects are handed to MainIngredientsAdapter. submit sends their contents as
     * majorGoodsId and majorGoods, and clickSure checks chosedId when the adapter reports isGas.
     */
    private List<String> chosedId = new ArrayList<>();
    private List<String> chosedName = new ArrayList<>();
    /**
     * Index of the next agreement photo to upload in hlixyzstPath. It starts at 1 to skip the
     * placeholder, and it is reset to 1 on any failure so a retry starts from the first photo
     * again.
     */
    private int num = 1;
    /**
     * Drives the sequential agreement-photo upload. Each message either uploads
     * hlixyzstPath.get(num) or, once num reaches the list size, calls submit. Example with two
     * agreement photos (size 3): upload index 1, then num becomes 2; upload index 2, then num
     * becomes 3; 3 equals 3, so submit runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by parseUploadResult after every successful upload, whether of the ID card
                // or an agreement photo. If only the placeholder exists (size 1, num 1), it
                // submits straight away.
                case 1:
                    if (num == hlixyzstPath.size()) {
                        submit();
                    } else {
                        NetWorkUtil.uploadPic(nowActivity, hlixyzstPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(1, result);
                            }
                        }, false, "idPhoto");
                    }
                    break;
                // Sent by clickSure when no ID-card photo was added. If the agreement list holds
                // only the placeholder, it submits without uploading anything; otherwise it starts
                // the agreement uploads at index num.
                case 2:
                    if (hlixyzstPath.size() != 1) {
                        if (num == hlixyzstPath.size()) {
                            submit();
                        } else {
                            NetWorkUtil.uploadPic(nowActivity, hlixyzstPath.get(num).getValueUrl(), progressDialog,new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(1, result);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };
    /**
     * Fields with a "" default are always sent as strings by submit. organizationProvideName,
     * licenseno and permitnumberno come from intent extras and may be null, which is why submit
     * checks them with Util.isEmpty.
     */
    private String type = "", organizationProvideName, provideName = "", providePhone = "", provideIdcode = "", beingTime = "", endTime = "", explain = "",
            licenseno, permitnumberno, provideIdcodeImg = "", compactImg = "", organizationProvideId, yydId = "", createUser = "";
    /**
     * Index into dictionaryBeanList that preselects the enterprise type. It comes from the "type"
     * extra, default 0, and must be below the size of the list the server returns.
     */
    private int gysType;

    @Override
    public void initView() {
        // The flag is read before ButterKnife.bind; it only depends on the intent, not on the
        // views.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.vendor_registration_entry));
        progressDialog = ShowDialog(R.string.please_wait);
        organizationProvideName = getIntent().getStringExtra("organizationProvideName");
        tvOrganizationProvideName.setText(organizationProvideName);
        licenseno = getIntent().getStringExtra("licenseno");
        permitnumberno = getIntent().getStringExtra("permitnumberno");
        // Concatenating with "" always yields a String. The "-1" default is used when the stored
        // value is missing.
        yydId = "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        createUser = "" + SharedPrefUtils.getString(nowActivity, "id", "-1");
        organizationProvideId = getIntent().getStringExtra("gysId");
        gysType = getIntent().getIntExtra("type", 0);

        // Dates are formatted with a time part, but only the part before the space is shown and
        // sent. For example, "2024-05-01 09:30" is displayed as "2024-05-01".
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowtime = sdf.format(new Date());
        beginTime.setText(nowtime.split(" ")[0]);
        tvendTime.setText(nowtime.split(" ")[0]);
        photoUtils = new PhotoUtils(nowActivity);
        //添加图片实体
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        idCardlistPath.add(imgUrl);
        hlixyzstPath.add(imgUrl);
        photoRecyclerIdCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Camera results come back with request code 909 and album results with 188.
        // onActivityResult handles both the same way and picks the list with indexChose.
        idCardphotoAdapter = new PhotoAdapter(this, 1, 0, idCardlistPath, networkListPath, true);
        idCardphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this);
                pictureSelectionModel.forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(AddCooperativeFirmNextActivity.this);
                pictureSelectionModel.setMaxSelectNum(1);
                pictureSelectionModel.forResult(188);
            }
        });
        photoRecyclerIdCard.setAdapter(idCardphotoAdapter);

        photoRecyclerViewCooperationAgreement.setLayoutManager(new GridLayoutManager(this, 3));
        hzxyphotoAdapter = new PhotoAdapter(this, 3, 1, hlixyzstPath, networkListPath, true);
        hzxyphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this);
                pictureSelectionModel.forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(AddCooperativeFirmNextActivity.this);
                // Caps the album selection so the grid holds at most three photos. For example, if
                // getItemCount returns 2 (one photo plus the add slot), the limit is 3 - 1 = 2.
                pictureSelectionModel.setMaxSelectNum(3 - (hzxyphotoAdapter.getItemCount() - 1));
                pictureSelectionModel.forResult(188);
            }
        });
        photoRecyclerViewCooperationAgreement.setAdapter(hzxyphotoAdapter);

        dictionaryBeanList = new ArrayList<>();

        mainIngredientsAdapter = new MainIngredientsAdapter(nowActivity, mainIngredientsDataRows, chosedId, chosedName);
        choseListView.setAdapter(mainIngredientsAdapter);

        // Loads the enterprise-type list for group id "27". On success this chains into
        // getDictionaryByType for the preselected entry.
        getType("27");
    }

    /**
     * Handles one upload response. index 0 stores the ID-card path; index 1 appends to compactImg
     * as a comma-separated list and advances num. Any empty response or empty data resets num and
     * compactImg, closes the dialog and stops the chain.
     */
    private void parseUploadResult(int index, String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            num = 1;
            compactImg = "";
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The Gson parse expects a JSON body with a data field; a body that does not match would
        // throw here.
        UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
        //将返回路径中的 %2F 还原为 /
        String data = uploadResultBean.getData();
        if (!TextUtils.isEmpty(data)) {
            // Restores encoded slashes, so "img%2F1.jpg" becomes "img/1.jpg".
            data = data.replace("%2F", "/");
            switch (index) {
                case 0://身份证
                    provideIdcodeImg = data;
                    break;
                case 1://合作协议
                    // Example: after uploading "a.jpg" then "b.jpg", compactImg is "a.jpg,b.jpg".
                    if (TextUtils.isEmpty(compactImg)) {
                        compactImg = data;
                    } else {
                        compactImg = compactImg + "," + data;
                    }
                    num++;
                    break;
            }
            // Every successful result, including the ID-card result, continues the chain through
            // message 1.
            handler.sendEmptyMessage(1);
        } else {
            num = 1;
            compactImg = "";
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the dialog and posts the group id. When the list is non-empty, the entry at gysType
     * sets type and the label, then its own type string loads the goods dictionary. An empty or
     * null list leaves everything unchanged.
     */
    private void getType(String type) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", type);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/zsacom/app/dictionary/selectGroupList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Type type = new TypeToken<List<DictionaryBean>>() {
                }.getType();
                List<DictionaryBean> list = new Gson().fromJson(response, type);
                if (list != null && list.size() > 0) {
                    dictionaryBeanList.addAll(list);
                    AddCooperativeFirmNextActivity.this.type = dictionaryBeanList.get(gysType).getId();
                    enterpriseType.setText(dictionaryBeanList.get(gysType).getValue());
                    getDictionaryByType(dictionaryBeanList.get(gysType).getType());
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int errorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Shows the dialog and posts the dictionary type. The response's "items" field is parsed as
     * DicData rows, and the rows and list view are replaced only when the result is non-empty. A
     * JSON error shows a load-failed toast.
     */
    private void getDictionaryByType(String type) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/zsacom/app/dictionary/getDictionaryByType", params, new MyStringCallback(
                nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sdicClass = jsonObject.getString("items");
                    Type type = new TypeToken<List<DictionaryListBean.DicData>>() {
                    }.getType();
                    List<DictionaryListBean.DicData> list = new Gson().fromJson(
                            sdicClass, type);
                    if (list != null && list.size() > 0) {
                        mainIngredientsDataRows.clear();
                        mainIngredientsDataRows.addAll(list);
                        mainIngredientsAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg,
                                  int errorCode) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Builds the partnership form from the text views and fields and posts it. On failure it
     * resets num and compactImg so the next confirm re-uploads the agreement photos. On success it
     * may notify two extra services, broadcasts "update" and closes the screen.
     */
    private void submit() {
        // Keeps only the date part of each picker text, so "2024-05-01 09:30" becomes
        // "2024-05-01".
        beingTime = beginTime.getText().toString().split(" ")[0];
        endTime = tvendTime.getText().toString().split(" ")[0];
        explain = aboutDescription.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("organizationProvideId", organizationProvideId);
        params.put("createUser", createUser);
        // List.toString joins with ", ", so the ids ["3","5"] become "[3, 5]" and are sent as "3,
        // 5", with a space after each comma.
        params.put("majorGoodsId", chosedId.toString().replace("[", "").replace("]", ""));
        params.put("majorGoods", chosedName.toString().replace("[", "").replace("]", ""));
        params.put("provideIdcode", provideIdcode);
        params.put("provideIdcodeImg", provideIdcodeImg);
        params.put("compactImg", compactImg);
        params.put("organizationProvideName", Util.isEmpty(organizationProvideName) ? "" : organizationProvideName);
        params.put("licenseno", Util.isEmpty(licenseno) ? "" : licenseno);
        params.put("permitnumberno", Util.isEmpty(permitnumberno) ? "" : permitnumberno);
        params.put("explain", explain);
        params.put("beginTime", beingTime);
        params.put("endTime", endTime);
        params.put("provideName", provideName);
        params.put("providePhone", providePhone);
        params.put("organizationReceiveId", yydId);
        // Only new entries send partnershipType; edits omit the key entirely.
        if (mIsAdd) {
            params.put("partnershipType", "2");
        }
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/zsacom/app/partnership/insertPartnership", params, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onFailure(String response, int total, String msg, int errorCode) {
                ToastUtil.showToast(nowActivity, msg);
                // Resetting here means a retry re-uploads from index 1 instead of appending to the
                // old compactImg.
                num = 1;
                compactImg = "";
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Only when the stored "node" value is "1" are the two extra supplier records
                // sent, using the licence number, name, contact and type id from this form.
                if ("1".equals(SharedPrefUtils.getString(nowActivity, "node", ""))) {
                    requestZSLAgriculturalSupplerAdd(licenseno, organizationProvideName, provideName, providePhone, type);
                    requestZSLPrepackagedSupplerAdd(licenseno, organizationProvideName, type);
                }
                // Other screens can listen for the "update" action. When mIsAdd is true, the
                // response is parsed as AddPurchaseProviderMo so its id and name can be passed
                // back.
                Intent intent = new Intent("update");
                if (mIsAdd) {
                    AddPurchaseProviderMo addPurchaseProviderMo = new Gson().fromJson(response, AddPurchaseProviderMo.class);
                    intent.putExtra("providerId", addPurchaseProviderMo.id);
                    intent.putExtra("providerName", addPurchaseProviderMo.organizationProvideName);
                }
                sendBroadcast(intent);
                ToastUtil.showToast(nowActivity, R.string.com_success);
                finish();
            }
        }));
    }

    /**
     * Validates the name and phone, requiring both to be non-empty after trimming. The ID number
     * is optional. When the goods adapter reports isGas, at least one goods entry must be chosen.
     * Only then does it show the dialog and start the upload chain.
     */
    private void clickSure() {
        provideName = responsiblePerson.getText().toString().trim();
        if (TextUtils.isEmpty(provideName)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人姓名");
            return;
        }
        providePhone = contactInformation.getText().toString().trim();
        if (TextUtils.isEmpty(providePhone)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人联系电话");
            return;
        }
        provideIdcode = idCard.getText().toString().trim();
        // This check returns without cancelling the dialog, because progressDialog.show() has not
        // been called yet at this point.
        if (mainIngredientsAdapter.isGas()) {
            if (chosedId.size() == 0) {
                ToastUtil.showToast(this, "请选择燃料类型");
                return;
            }
        }
        progressDialog.show();

        // A size of 1 means only the placeholder is present, so the chain starts with message 2
        // and skips the ID-card upload.
        if (idCardlistPath.size() == 1) {
            handler.sendEmptyMessage(2);
        } else {
            // Starts an upload for every ID-card photo after the placeholder. Each result calls
            // parseUploadResult(0, …), which then continues through message 1.
            for (int i = 1; i < idCardlistPath.size(); i++) {
                NetWorkUtil.uploadPic(nowActivity, idCardlistPath.get(i).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String result) {
                        parseUploadResult(0, result);
                    }
                }, false, "idPhoto");
            }
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_cooperativefirm_next;
    }

    /**
     * Handles the confirm button, the two date rows and the enterprise-type label.
     */
    @OnClick({R.id.btnSure, R.id.btn_begin_time, R.id.btn_end_time,R.id.enterprise_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // The tap is ignored when ButtonUtils.isFastDoubleClick reports a repeat for
                // btnSure within the 3000 window, so one tap starts one upload chain.
                if (!ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000)) {
                    clickSure();
                }
                break;
            case R.id.enterprise_type:
                // The chooser is built once, over the same dictionaryBeanList object that getType
                // fills, and reused on later taps.
                if (typeChoseView == null) {
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(
                            nowActivity, dictionaryBeanList) {
                        @Override
                        protected CharSequence getItemText(int i) {
                            DictionaryBean dictionaryBean = dictionaryBeanList.get(i);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean dictionaryBean) {
                            // Changing the type clears the chosen goods and the rows before
                            // reloading, so ids from the old type are never submitted.
                            type = dictionaryBean.getId();
                            enterpriseType.setText(dictionaryBean.getValue());
                            chosedId.clear();
                            chosedName.clear();
                            mainIngredientsDataRows.clear();
                            mainIngredientsAdapter.notifyDataSetChanged();
                            getDictionaryByType(dictionaryBean.getType());
                        }
                    });
                    typeChoseView.bindData(dictionaryBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.btn_begin_time:
                if (bcustomDatePicker == null) {
                    // Both pickers allow dates from 2010-01-01 up to the moment the picker is
                    // first built, show no time, and do not loop the wheels. The chosen value is
                    // trimmed to its date part.
                    bcustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            beginTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    bcustomDatePicker.showSpecificTime(false);
                    bcustomDatePicker.setIsLoop(false);
                }
                // Opens the picker at the date currently displayed.
                bcustomDatePicker.show(beginTime.getText().toString());
                break;
            case R.id.btn_end_time:
                if (ecustomDatePicker == null) {
                    ecustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvendTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    ecustomDatePicker.showSpecificTime(false);
                    ecustomDatePicker.setIsLoop(false);
                }
                ecustomDatePicker.show(tvendTime.getText().toString());
                break;
        }
    }

    /**
     * For camera (909) or album (188) results, each selected image becomes an ImgUrl using the
     * compressed path when there is one. It is inserted at index 1 of the list chosen by
     * indexChose. Any other indexChose value drops the images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                case 188:
                    if (data != null) {
                        List<LocalMedia> lists = PictureSelector.obtainSelectorList(data);
                        if (lists != null && lists.size() > 0) {
                            for (LocalMedia media : lists) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }

                                switch (indexChose) {
                                    case 0://身份证
                                        // Inserting at index 1 keeps the placeholder at index 0,
                                        // and the newest photo appears right after it.
                                        idCardlistPath.add(1, imgUrl);
                                        idCardphotoAdapter.notifyDataSetChanged();
                                        break;
                                    case 1://合作协议
                                        hlixyzstPath.add(1, imgUrl);
                                        hzxyphotoAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            // A cancelled or failed pick clears the row selection.
            indexChose = -1;
        }
    }

    // 中数联农事系统  农资供应商新增
    private void requestZSLAgriculturalSupplerAdd(final String gysUniformCode, final String gysName, final String partnerPersonName,
                                                  final String partnerPhone, final String gysType) {
        // organizationId and permitnumberno come from stored preferences, not from this form's
        // intent extras. The "-1" default is sent when they are missing.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(nowActivity, "permitnumberno", "-1")));
        map.put("gysUniformCode", gysUniformCode);
        map.put("gysName", gysName);
        map.put("partnerPersonName", partnerPersonName);
        map.put("partnerPhone", partnerPhone);
        map.put("gysType", gysType);
        // The base address comes from the "wfwUrl" preference, falling back to the built-in
        // default. A successful response is ignored.
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity,"wfwUrl", "https://cloud.service-host.example/pro-api/") + "zsaledger/third/zsl/companyCustomer", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // The application context is used because submit calls finish() right after
                // starting this request.
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }));
    }

    // 中数联系统  预包装供应商新增
    private void requestZSLPrepackagedSupplerAdd(final String gysUniformCode, final String gysName, final String gysType) {
        // Same preference-based organizationId and permitnumberno as the agricultural request, but
        // without the contact person and phone.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        map.put("permitnumberno", String.valueOf(SharedPrefUtils.getString(nowActivity, "permitnumberno", "-1")));
        map.put("gysUniformCode", gysUniformCode);
        map.put("gysName", gysName);
        map.put("gysType", gysType);
        // Posts to companyRecordAdd under the same configurable base address. Only a failure is
        // reported, as a toast.
        NetWorkUtil.loadPostWfw(nowActivity, SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.service-host.example/pro-api/") + "zsaledger/third/zsl/companyRecordAdd", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }));
    }
}
