/*
 * Lets a school canteen user create a dish record, or edit a saved one, and post it to the campus
 * backend. Without a "cpId" extra it first asks AddFoodActivity for a system dish and prefills the
 * form through getType; with one it loads the saved dish through getDetail. The listeners share
 * form state held in fields: the category id, the meal-time string, the tiny-portion flag and
 * ratio, and lists of main materials, additives and labels that three adapters display and delete
 * from. On submit, local photos in listPath are uploaded through parseUploadResult and the
 * handler, which advance the num cursor, and submit() posts the form once the cursor reaches the
 * end of listPath. If slot 1 holds no local photo, the network photo paths are joined and posted
 * at once.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.campus.adapter.ShowLabelListAdapter;
import com.example.innovation.campus.adapter.ShowTjjListAdapter;
import com.example.innovation.campus.adapter.ShowZlListAdapter;
import com.example.innovation.campus.bean.AdditivesJsonBean;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.campus.bean.FoodDetailBean;
import com.example.innovation.campus.bean.MajorMaterialsJsonBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.PopAddFoodLabel;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学校端菜品录入
 */
public class SchoolFoodInputActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_foodinput_typename)
    TextView tvFoodinputTypename;
    @BindView(R.id.tv_foodinput_type)
    TextView tvFoodinputType;
    @BindView(R.id.et_cp_mc)
    EditText etCpMc;
    @BindView(R.id.et_cp_bm)
    EditText etCpBm;
    @BindView(R.id.btn_foodinput_type)
    RelativeLayout btnFoodinputType;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.et_ck_sj)
    EditText etCkSj;
    @BindView(R.id.tv_add_food)
    TextView tvAddFood;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    private LoadingDialog progressDialog;
    private PhotoAdapter photoAdapter;
    /**
     * Category id chosen in the wheel or loaded from the server. Stays empty until one of those
     * sets it, and onViewClicked refuses to continue while it is empty.
     */
    private String FoodType = "";
    private String typeName = "";
    @BindView(R.id.ly_xfc)
    LinearLayout lyXfc;
    @BindView(R.id.tv_add_zl)
    TextView tvAddZl;
    @BindView(R.id.tv_add_tjj)
    TextView tvAddTjj;
    @BindView(R.id.rg_xfc)
    RadioGroup rgXfc;
    @BindView(R.id.rg_xfc_zb)
    RadioGroup rgXfcZb;
    @BindView(R.id.radio1)
    CheckBox radio1;
    @BindView(R.id.radio2)
    CheckBox radio2;
    @BindView(R.id.radio3)
    CheckBox radio3;
    @BindView(R.id.radio4)
    CheckBox radio4;
    @BindView(R.id.ry_tjj)
    RecyclerView ryTjj;
    @BindView(R.id.ry_zl)
    RecyclerView ryZl;
    @BindView(R.id.ry_sc_bq)
    RecyclerView ryScBq;
    @BindView(R.id.tv_add_bq)
    TextView tvAddBq;
    private MyChoseView typeChoseView;
    private String  strImage = "";
    /**
     * Cursor into listPath for the chained photo upload. It starts at 1 because slot 0 is the
     * placeholder entry with empty paths. Each successful upload moves it forward, and a failure
     * resets it to 1.
     */
    private int num = 1;
    /**
     * Paths of photos already stored on the server, taken from getDetail or getType. When no local
     * photo needs uploading, they are joined with commas to form dishPhoto.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photo slots shown by photoAdapter. Index 0 is always an entry with empty text and value
     * paths. Local picks carry a value path, and server photos carry only a text path.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    @BindView(R.id.numberGroup)
    RadioGroup numberGroup;
    private String selectorPostion = "363";
    private String jydId;
    private String userId = "";
    private ShowZlListAdapter showZlListAdapter;
    private ShowTjjListAdapter showTjjListAdapter;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.radio_no)
    RadioButton radioNo;
    /**
     * Tiny-portion flag sent as tinyFlag: "1" when radio_yes is checked and "2" when radio_no is
     * checked. The default "2" matches the hidden price and ratio panel.
     */
    private String xfc = "2";
    @BindView(R.id.radio_sfz1)
    RadioButton radioSfz1;
    @BindView(R.id.radio_sfz2)
    RadioButton radioSfz2;
    @BindView(R.id.radio_yb)
    RadioButton radioYb;
    /**
     * Tiny-portion ratio sent as tinyRatio. It is always one of the strings "1/3", "2/3" or "1/2",
     * and defaults to "2/3".
     */
    private String xfcZb = "2/3";
    private String labelNames = "";
    @BindView(R.id.et_xfc_jg)
    EditText etXfcJg;
    private String type = "";
    private String cc = "";
    private PhotoUtils photoUtils;
    private List<MajorMaterialsJsonBean> materialsJsonBeanList = new ArrayList<>();
    private List<AdditivesJsonBean> additivesJsonBeans = new ArrayList<>();
    private List<FoodBean> labelList = new ArrayList<>();
    private String tvPrice = "";
    private String tinyId = "";
    /**
     * Request codes used to match results in onActivityResult: 1010 for the system-dish picker,
     * 1110 for the main-material picker and 1111 for the additive picker. None of them collides
     * with the photo codes 909 and 188.
     */
    private int addResult = 1010;
    private int addZlResult = 1110;
    private int addTjjResult = 1111;
    /**
     * Id of the dish being edited. Empty means create mode, which decides both the start-up flow
     * and whether submit calls insert or updateById.
     */
    private String cpId = "";
    private ShowLabelListAdapter showLabelListAdapter;
    /**
     * Id of the system dish returned by getType, sent as sysDishId. It stays empty in edit mode
     * unless the user picks a system dish again.
     */
    private String dishId = "";
    /**
     * Dictionary lists keyed by code. Only "cpfl" (dish categories) is filled, by getFoodType, and
     * the type wheel reads it.
     */
    private Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private String tvName;
    /**
     * Local value paths collected from listPath when the user submits, one upload per entry.
     */
    ArrayList<String> foodListPathUp = new ArrayList<>();
    /**
     * Main-material JSON array as text. submit() rebuilds it from materialsJsonBeanList, so values
     * set here by getType or a picker result are replaced before sending.
     */
    private String majorMaterialsJson = "";
    private String additivesJson = "";

    /**
     * Binds views and wires list and picker actions. In create mode it immediately opens
     * AddFoodActivity, so the form is only filled once a system dish comes back.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        cpId = getIntent().getStringExtra("cpId");
        btnSure.setText("提交");
        // A missing or empty "cpId" extra means a new dish.
        if(TextUtils.isEmpty(cpId)) {
            //选择关联的系统菜品
            Intent intent = new Intent(nowActivity, AddFoodActivity.class);
            startActivityForResult(intent, addResult);
        }
        // Lets the user pick another system dish at any time; the result runs through getType
        // again and overwrites name, category, price, meal times, photos and main materials.
        tvAddFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(nowActivity, AddFoodActivity.class);
                startActivityForResult(intent, addResult);
            }
        });
        btnFoodinputType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The category list arrives asynchronously from getFoodType. Until it does, or if
                // the request failed, tapping shows a "no data" toast instead of the wheel.
                if(dialogData.get("cpfl") != null){
                    // The wheel shows each category's name, and a null entry shows as null text.
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("cpfl")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean dictionaryBean = dialogData.get("cpfl").get(position);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getCategoryName();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {

                        @Override
                        public void onChange(Object item) {
                            tvFoodinputTypename.setText(((DictionaryBean) item).getCategoryName());
                            // Selecting a category sets both the label text and the id.
                            // onViewClicked later reads the label text back as typeName.
                            FoodType = ((DictionaryBean) item).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("cpfl"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);
                }else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
            }
        });
        //展示主料列表
        showZlListAdapter = new ShowZlListAdapter(nowActivity, materialsJsonBeanList);
        ryZl.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryZl.setAdapter(showZlListAdapter);
        // Tapping an item removes it by position from the backing list the adapter shares, then
        // refreshes the whole list.
        showZlListAdapter.setListener(new ShowZlListAdapter.OnItemClickListener() {
            @Override
            public void onClick(MajorMaterialsJsonBean bean, int pos) {
                materialsJsonBeanList.remove(pos);
                showZlListAdapter.notifyDataSetChanged();
            }
        });
        //展示添加剂列表
        showTjjListAdapter = new ShowTjjListAdapter(nowActivity, additivesJsonBeans);
        ryTjj.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryTjj.setAdapter(showTjjListAdapter);
        showTjjListAdapter.setListener(new ShowTjjListAdapter.OnItemClickListener() {
            @Override
            public void onClick(AdditivesJsonBean bean, int pos) {
                additivesJsonBeans.remove(pos);
                showTjjListAdapter.notifyDataSetChanged();
            }
        });

        //展示标签列表
        showLabelListAdapter = new ShowLabelListAdapter(nowActivity, labelList);
        LinearLayoutManager manager =new LinearLayoutManager(nowActivity);
        // Labels scroll horizontally, while the material and additive lists scroll vertically.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryScBq.setLayoutManager(manager);
        ryScBq.setAdapter(showLabelListAdapter);
        showLabelListAdapter.setListener(new ShowLabelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(FoodBean bean, int pos) {
                labelList.remove(pos);
                showLabelListAdapter.notifyDataSetChanged();
            }
        });
        //编辑菜品
        if(!TextUtils.isEmpty(cpId)) {
            getDetail();
        }
    }

    /**
     * Reads user context, seeds the photo list with its fixed slot 0 and starts loading dish
     * categories.
     */
    @Override
    public void initData() {
        tvTitle.setText("菜品录入");
        // Uses "-1" as the fallback organization id here, while submit and getType fall back to
        // "0".
        jydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        userId = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
        type = getIntent().getStringExtra("type");
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        // This entry with empty paths keeps index 0 of listPath. New photos are inserted after it,
        // and the upload cursor num starts past it.
        listPath.add(imgUrl);
        photoUtils = new PhotoUtils(nowActivity);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        //获取菜品类型
        getFoodType();
    }

    //获取菜品类型
    private void getFoodType() {
        // Asks for the "cpfl" category tree with all children. The JSON result is parsed into
        // DictionaryBean items and cached in dialogData, where the type wheel reads it.
        Map<String, String> map = new HashMap<>();
        map.put("code", "cpfl");
        map.put("type", "1");
        map.put("allChildren", "true");
        NetWorkUtil.loadPostCampus(nowActivity,"school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                Gson gson = new Gson();
                List<DictionaryBean> list = gson.fromJson(result, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // Replaces any earlier category list. The wheel only reads it when the button is
                // tapped, so no refresh is needed.
                dialogData.put("cpfl", list);
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                // On failure the cache stays empty, so the type button keeps showing the "no data"
                // toast.
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Keeps the tiny-portion fields, the name check and the three add actions in step with the
     * form.
     */
    @Override
    public void setOnListener() {
        rgXfc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting "yes" shows the tiny-portion price and ratio panel, and "no" hides it.
                // The panel's values are still sent either way.
                switch (checkedId) {
                    case R.id.radio_yes:
                        xfc = "1";
                        lyXfc.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_no:
                        xfc = "2";
                        lyXfc.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
        });
        rgXfcZb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each ratio button to the fraction string the server receives, for example
                // radio_sfz1 gives "1/3".
                switch (checkedId) {
                    case R.id.radio_sfz1:
                        xfcZb = "1/3";
                        break;
                    case R.id.radio_sfz2:
                        xfcZb = "2/3";
                        break;
                    case R.id.radio_yb:
                        xfcZb = "1/2";
                        break;
                    default:
                        break;
                }
            }
        });
        etCpMc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the text on every change. A special character only triggers a warning
                // toast; the text itself is kept and can still be submitted.
                compileExChar(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvAddZl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Main materials are capped at 10. With 10 already listed, the picker does not
                // open.
                if(materialsJsonBeanList.size() >=10){
                    ToastUtil.showToast(nowActivity, "最多添加10条主料");
                    return;
                }
                // Passes a copy of the current selection so the picker can preselect it. ArrayList
                // is Serializable, which the cast depends on.
                List<MajorMaterialsJsonBean> list = new ArrayList<>();
                for (int i = 0; i < materialsJsonBeanList.size(); i++) {
                    list.add(materialsJsonBeanList.get(i));
                }
                Intent intent = new Intent(nowActivity, AddZlActivity.class);
                intent.putExtra("selectList", (Serializable) list);
                startActivityForResult(intent, addZlResult);
            }
        });
        tvAddTjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Additives have no count limit, unlike main materials.
                List<AdditivesJsonBean> list = new ArrayList<>();
                for (int i = 0; i < additivesJsonBeans.size(); i++) {
                    list.add(additivesJsonBeans.get(i));
                }
                Intent intent = new Intent(nowActivity, AddTjjActivity.class);
                intent.putExtra("selectList", (Serializable) list);
                startActivityForResult(intent, addTjjResult);
            }
        });
        //添加标签
        tvAddBq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each confirmed name becomes a FoodBean holding only labelName. Duplicate names
                // are not filtered.
                new PopAddFoodLabel(nowActivity).setItemClickListener(new PopAddFoodLabel.ItemClickListener() {
                    @Override
                    public void onItemClick(String name) {
                        FoodBean bean = new FoodBean();
                        bean.setLabelName(name);
                        labelList.add(bean);
                        showLabelListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Warns when the given text contains any character from the class below. find() matches a
     * single character anywhere, so "a(b" triggers the warning and "ab" does not.
     */
    private void compileExChar(CharSequence str) {
        // The character class mixes ASCII punctuation with full-width Chinese punctuation. Square
        // brackets are escaped so they stay literal members.
        String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            Toast.makeText(nowActivity, "不允许输入特殊符号！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Validates the form, builds the meal-time and label strings, then either uploads local photos
     * or submits directly. Name, category and at least one meal time are required; price and
     * labels are optional.
     */
    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        tvName = etCpMc.getText().toString().trim();
        if (TextUtils.isEmpty(tvName)) {
            ToastUtil.showToast(nowActivity, "请输入菜品名称");
            return;
        }
        if (Util.isEmpty(FoodType)) {
            Toast.makeText(nowActivity, "请选择菜品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty reference price is sent as "0".
        tvPrice = etCkSj.getText().toString().trim();
        if(TextUtils.isEmpty(tvPrice)){
            tvPrice = "0";
        }
        typeName = tvFoodinputTypename.getText().toString().trim();
        // Builds cc from the CheckBoxes in numberGroup, numbering them by position from 1. Every
        // child must be a CheckBox, or the cast fails.
        int count = numberGroup.getChildCount();
        cc = "";
        int tee = 0;
        for (int i = 0; i < count; i++) {
            CheckBox rb =(CheckBox) numberGroup.getChildAt(i);
            if (rb.isChecked()) {
                // For example, with the first and third boxes checked, cc becomes "1,3," and tee
                // becomes 2. The trailing comma is removed below, giving "1,3".
                cc =cc + (numberGroup.indexOfChild(rb) +1) + ",";
                tee = tee + 1;
            }
        }
        if(tee == 0){
            ToastUtil.showToast(nowActivity, "请选择适用餐次");
            return;
        }
        // Reached only when tee > 0, so cc is never empty here and substring is in range.
        cc= cc.substring(0,cc.length()-1);
        labelNames = "";
        // Labels are joined the same way: "a,b," becomes "a,b". An empty label list gives "".
        for (int i = 0; i < labelList.size(); i++) {
            labelNames = labelNames + labelList.get(i).getLabelName() + ",";
        }
        if(labelNames.length() >0){
            labelNames = labelNames.substring(0, labelNames.length() - 1);
        }
        progressDialog.show();
        // Picked photos are inserted at index 1, so a non-empty value path there means at least
        // one local photo must be uploaded. Otherwise only server photos, or none, remain.
        if (listPath.size() > 1 && !Util.isEmpty(listPath.get(1).getValueUrl())) {
            progressDialog.show();
            // Collects the value path of each slot that has one. Slot 0 and server-only slots have
            // an empty value and are skipped.
            for(int k = 0;k < listPath.size();k++){
                if(!Util.isEmpty(listPath.get(k).getValueUrl())){
                    foodListPathUp.add(listPath.get(k).getValueUrl());
                }
            }
            if(foodListPathUp.size()>0){
                for(int m = 0;m < foodListPathUp.size();m++) {
                    // Starts an upload for each collected local path. Each response goes to
                    // parseUploadResult, which advances num and drives the handler.
                    NetWorkUtil.uploadPic(nowActivity, foodListPathUp.get(m), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String submitResult) {
                            parseUploadResult(submitResult);
                        }
                    }, false, "other");
                }
            }else{
                // Joins the server paths with commas, for example ["p1","p2"] gives "p1,p2", and
                // submits with them as dishPhoto.
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < networkListPath.size(); j++) {
                    sb.append(networkListPath.get(j));
                    if (j < networkListPath.size() - 1) {
                        sb.append(",");
                    }
                }
                strImage = sb.toString();
                submit();
            }
        } else {
            // No local photo in slot 1: dishPhoto is the comma-joined server paths, or "" when
            // there are none.
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < networkListPath.size(); j++) {
                sb.append(networkListPath.get(j));
                if (j < networkListPath.size() - 1) {
                    sb.append(",");
                }
            }
            strImage = sb.toString();
            submit();
        }
    }

    /**
     * Handles one upload response. On success it stores the returned path in strImage, replacing
     * any earlier value rather than appending, and moves the cursor on. An empty response or a
     * result with no data stops the flow and leaves the submit button as it was.
     */
    private void parseUploadResult(String submitResult) {
        if (TextUtils.isEmpty(submitResult)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(SchoolFoodInputActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean upLoadResult = gson.fromJson(submitResult, UploadResultBean.class);
        String imageValue = upLoadResult.getData();
        if (!TextUtils.isEmpty(imageValue)) {
            // Decodes URL-encoded slashes in the returned path, so "a%2Fb.jpg" becomes "a/b.jpg".
            imageValue = imageValue.replace("%2F", "/");
            strImage = imageValue;
            // Advancing num before the message lets the handler decide whether listPath has more
            // slots or the form can be sent.
            num++;
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            // Resets the cursor and image so a later tap starts the upload from slot 1 again.
            num = 1;
            strImage = "";
            progressDialog.cancel();
            Toast.makeText(SchoolFoodInputActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks listPath from index num, one message per step. The no-argument Handler is bound to the
     * looper of the thread that creates the activity, so each step runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // When the cursor equals the size, every slot has been passed. For example,
                    // listPath [slot0, localA] has size 2; after one upload num is 2, so submit
                    // runs.
                    if (num == listPath.size()) {
                        submit();
                    } else if (num > listPath.size() - 1) {
                        return;
                    } else if (Util.isEmpty(listPath.get(num).getValueUrl())) {
                        // A slot holding only a network image has an empty value path and is
                        // skipped.
                        num++;
                        sendEmptyMessage(1);
                    } else {
                        // Uploads the next slot by index num.
                        NetWorkUtil.uploadPic(nowActivity, listPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String submitResult) {
                                parseUploadResult(submitResult);
                            }
                        }, false, "other");
                    }
                }
                break;
            }
        }
    };

    /**
     * Posts the form as a map of strings. It refuses to send while any main material has a status
     * other than "-1" or "1", and it chooses insert or update by cpId.
     */
    public void submit() {
        // Disabling the button blocks a second tap while the request runs. Every failure path
        // below re-enables it.
        btnSure.setEnabled(false);
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("dishName", tvName);
        map.put("aliasName", etCpBm.getText().toString());
        map.put("typeName", typeName);
        map.put("dishPhoto", strImage);
        // Empty unless a system dish was loaded through getType.
        map.put("sysDishId", dishId);
        map.put("dishCategoryId", FoodType);
        map.put("suitMealTime", cc);
        map.put("referPrice", tvPrice);
        JSONArray array = new JSONArray();
        boolean typeIsSuccess = false;
        for (int i = 0; i < materialsJsonBeanList.size(); i++) {
            // The JSON array is still built for every material, but the loop result is used only
            // after checking the flag. A single material with another status, for example "0",
            // makes typeIsSuccess true and stops the submit.
            if(!materialsJsonBeanList.get(i).getRelPartnerMaterialStatus().equals("-1") && !materialsJsonBeanList.get(i).getRelPartnerMaterialStatus().equals("1")){
                typeIsSuccess = true;
            }
            try {
                JSONObject object = new JSONObject();
                object.put("materialId", materialsJsonBeanList.get(i).getMaterialId());
                object.put("materialName", materialsJsonBeanList.get(i).getMaterialName());
                object.put("useAmount", materialsJsonBeanList.get(i).getUseAmount());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Aborts before any request: the button is re-enabled and the dialog closed, so the user
        // can delete the flagged materials and tap again.
        if(typeIsSuccess){
            ToastUtil.showToast(nowActivity, "请先删除未关联或者已下架的主料");
            btnSure.setEnabled(true);
            progressDialog.dismiss();
            return;
        }
        majorMaterialsJson = array.toString();
        map.put("majorMaterialsJson",majorMaterialsJson);
        JSONArray array2 = new JSONArray();
        for (int j = 0; j < additivesJsonBeans.size(); j++) {
            try {
                JSONObject object = new JSONObject();
                object.put("additiveId", additivesJsonBeans.get(j).getAdditiveId());
                object.put("additiveName", additivesJsonBeans.get(j).getAdditiveName());
                array2.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        additivesJson = array2.toString();
        map.put("additivesJson",additivesJson);
        map.put("labelNames",labelNames);
        map.put("tinyFlag",xfc);
        map.put("tinyPrice",etXfcJg.getText().toString().trim());
        map.put("tinyRatio",xfcZb);
        // Creator and organization are read fresh from preferences, with "0" as the fallback for
        // both.
        map.put("createUser",SharedPrefUtils.getString(getApplicationContext(), "id", "0") + "");
        map.put("organizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        String url;
        // Create mode calls insert. Edit mode also sends the dish id and the tinyId loaded in
        // getDetail, and calls updateById.
        if (TextUtils.isEmpty(cpId)) {
            url = "school-canteen-base/app/foodDish/insert";
        } else {
            map.put("id", cpId);
            map.put("tinyId",tinyId);
            url = "school-canteen-base/app/foodDish/updateById";
        }
        NetWorkUtil.loadPostCampus(nowActivity,url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, R.string.com_success);
                progressDialog.cancel();
                Intent intent = new Intent();
                // Returns the server result string as foodId and the entered name to the caller,
                // then closes.
                intent.putExtra("foodId", result);
                intent.putExtra("foodName", tvName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                // Resets the upload cursor so a retry walks listPath from slot 1 again.
                num = 1;
                progressDialog.cancel();
                btnSure.setEnabled(true);
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when the child returned RESULT_OK; a cancelled picker changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 909 comes from the camera and 188 from the album, as set in onCamera and
                // onAlbum.
                case 909:
                case 188:
                    if (data != null) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        if (images != null && images.size() > 0) {
                            for (LocalMedia image : images) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                if (image.isCompressed()) {
                                    imgUrl.setValueUrl(image.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(image.getPath());
                                }
                                // Each image is inserted at index 1, right after the fixed slot 0.
                                // With several images in one result, the last one ends up first;
                                // slot 0 keeps its place.
                                listPath.add(1, imgUrl);
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
            // The request codes of the child pickers are not in the switch, so they are checked
            // here after it.
            if(requestCode == addResult){
                FoodBean foodBean = (FoodBean) data.getSerializableExtra("food");
                getType(foodBean);
                // getType is still started before this check. An empty id then closes the screen,
                // which in create mode means the user backed out of choosing a system dish.
                if(TextUtils.isEmpty(foodBean.getId())){
                    finish();
                }
            }
            // The picker returns the full selection as JSON, which replaces the current list
            // rather than being added to it.
            if(requestCode == addZlResult){
                majorMaterialsJson = data.getStringExtra("majorMaterialsJson");
                Gson gson = new Gson();
                List<MajorMaterialsJsonBean> list = gson.fromJson(majorMaterialsJson,new TypeToken<List<MajorMaterialsJsonBean>>(){}.getType());
                materialsJsonBeanList.clear();
                materialsJsonBeanList.addAll(list);
                showZlListAdapter.notifyDataSetChanged();
            }
            // Additives are replaced the same way from the returned "additivesJson".
            if(requestCode == addTjjResult){
                additivesJson = data.getStringExtra("additivesJson");
                Gson gson = new Gson();
                List<AdditivesJsonBean> list = gson.fromJson(additivesJson,new TypeToken<List<AdditivesJsonBean>>(){}.getType());
                additivesJsonBeans.clear();
                additivesJsonBeans.addAll(list);
                showTjjListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads a saved dish by cpId and fills every field whose value is non-empty. Empty values
     * leave the current field as it is. It also stores tinyId for the later update call.
     */
    private void getDetail() {
       progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", cpId);
        NetWorkUtil.loadPostCampus(nowActivity,"school-canteen-base/app/foodDish/getDetailById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                FoodDetailBean foodDetailBean = new Gson().fromJson(result, new TypeToken<FoodDetailBean>() {
                }.getType());
                if(!TextUtils.isEmpty(foodDetailBean.getDishName())){
                    etCpMc.setText(foodDetailBean.getDishName());
                }
                if(!TextUtils.isEmpty(foodDetailBean.getAliasName())){
                    etCpBm.setText(foodDetailBean.getAliasName());
                }
                if(!TextUtils.isEmpty(foodDetailBean.getTinyId())){
                     tinyId = foodDetailBean.getTinyId();
                }
                // The saved photo becomes a server-only slot: its text path is the photo path and
                // its value path is empty. The upload chain therefore skips it, and its path is
                // also kept in networkListPath.
                if(!TextUtils.isEmpty(foodDetailBean.getDishPhoto())){
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(foodDetailBean.getDishPhoto());
                    networkListPath.add(foodDetailBean.getDishPhoto());
                    listPath.add(imgUrl);
                    photoAdapter.notifyDataSetChanged();
                }
                if(!TextUtils.isEmpty(foodDetailBean.getDishCategoryId())){
                    FoodType = foodDetailBean.getDishCategoryId();
                    tvFoodinputTypename.setText(foodDetailBean.getDishCategoryName());
                }
                // Meal times arrive as, for example, "1,3", which checks radio1 and radio3. Boxes
                // are only checked, never cleared, and values other than "1" to "4" are ignored.
                if (!TextUtils.isEmpty(foodDetailBean.getSuitMealTime())) {
                    String[] strings = foodDetailBean.getSuitMealTime().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].equals("1")) {
                            radio1.setChecked(true);
                        }
                        if (strings[i].equals("2")) {
                            radio2.setChecked(true);
                        }
                        if (strings[i].equals("3")) {
                            radio3.setChecked(true);
                        }
                        if (strings[i].equals("4")) {
                            radio4.setChecked(true);
                        }
                    }
                    // cc is also rebuilt from the boxes on submit, so this value is replaced then.
                    cc = foodDetailBean.getSuitMealTime();
                }
                if(!TextUtils.isEmpty(foodDetailBean.getReferPrice())){
                    etCkSj.setText(foodDetailBean.getReferPrice());
                }
                // Any flag other than "1" selects "no" and hides the panel, but xfc keeps the raw
                // value from the server.
                if(!TextUtils.isEmpty(foodDetailBean.getTinyFlag())){
                    xfc = foodDetailBean.getTinyFlag();
                    if(foodDetailBean.getTinyFlag().equals("1")){
                        radioYes.setChecked(true);
                        lyXfc.setVisibility(View.VISIBLE);
                    }else{
                        radioNo.setChecked(true);
                        lyXfc.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(foodDetailBean.getTinyPrice())){
                    etXfcJg.setText(foodDetailBean.getTinyPrice());
                }
                // Accepts the ratio either as a Chinese word form or as a fraction string. An
                // unrecognized value keeps the default "2/3" and the button state.
                if(!TextUtils.isEmpty(foodDetailBean.getTinyRatio())){
                    if(foodDetailBean.getTinyRatio().equals("三分之二") || foodDetailBean.getTinyRatio().equals("2/3")){
                        xfcZb = "2/3";
                        radioSfz2.setChecked(true);
                    }else if(foodDetailBean.getTinyRatio().equals("一半") || foodDetailBean.getTinyRatio().equals("1/2")){
                        radioYb.setChecked(true);
                        xfcZb = "1/2";
                    }else if(foodDetailBean.getTinyRatio().equals("三分之一") || foodDetailBean.getTinyRatio().equals("1/3")){
                        xfcZb = "1/3";
                        radioSfz1.setChecked(true);
                    }
                }
                // Copies server materials into form beans. Concatenating with "" turns each id,
                // amount and status into a string, so a null value becomes the text "null".
                if (foodDetailBean.getMajorMaterials() != null) {
                    materialsJsonBeanList.clear();
                    for (int i = 0; i < foodDetailBean.getMajorMaterials().size(); i++) {
                        MajorMaterialsJsonBean bean = new MajorMaterialsJsonBean();
                        bean.setMaterialName(foodDetailBean.getMajorMaterials().get(i).getMaterialName());
                        // Ids and amounts are converted to strings because the form beans hold
                        // text values.
                        bean.setMaterialId(foodDetailBean.getMajorMaterials().get(i).getMaterialId()+"");
                        bean.setUseAmount(foodDetailBean.getMajorMaterials().get(i).getUseAmount()+"");
                        bean.setRelPartnerMaterialStatus(foodDetailBean.getMajorMaterials().get(i).getRelPartnerMaterialStatus()+"");
                        materialsJsonBeanList.add(bean);
                    }
                    showZlListAdapter.notifyDataSetChanged();
                }
                if (foodDetailBean.getAdditives() != null) {
                    additivesJsonBeans.clear();
                   for (int i = 0; i < foodDetailBean.getAdditives().size(); i++) {
                       AdditivesJsonBean bean = new AdditivesJsonBean();
                       bean.setAdditiveName(foodDetailBean.getAdditives().get(i).getAdditiveName());
                       bean.setAdditiveId(foodDetailBean.getAdditives().get(i).getAdditiveId()+"");
                       additivesJsonBeans.add(bean);
                   }
                   showTjjListAdapter.notifyDataSetChanged();
                }
                if (foodDetailBean.getLabels() != null) {
                    labelList.clear();
                    for (int i = 0; i < foodDetailBean.getLabels().size(); i++) {
                        FoodBean bean = new FoodBean();
                        bean.setLabelName(foodDetailBean.getLabels().get(i).getLabelName());
                        labelList.add(bean);
                    }
                    showLabelListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                // Resets the cursor and re-enables submit, as in submit's failure path.
                num = 1;
                progressDialog.cancel();
                btnSure.setEnabled(true);
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Loads a system dish for the chosen FoodBean id, with isSaveDish set and the organization id
     * from preferences. It prefills name, category, price and meal times, and rebuilds the photo
     * and main-material lists. Fields the response leaves empty keep their current values.
     */
    private void getType(FoodBean foodBean) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", foodBean.getId());
        map.put("isSaveDish", "true");
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "0") + "");
        NetWorkUtil.loadPostCampus(nowActivity,"school-canteen-base/app/foodSysDish/getDetailByMealType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                FoodBean foodBean = new Gson().fromJson(result, new TypeToken<FoodBean>() {
                }.getType());
                if(!TextUtils.isEmpty(foodBean.getDishName())){
                    etCpMc.setText(foodBean.getDishName());
                }
                // Stored even when empty, and sent later as sysDishId.
                dishId = foodBean.getId();
                if(!TextUtils.isEmpty(foodBean.getDishCategoryId())){
                    FoodType = foodBean.getDishCategoryId();
                    tvFoodinputTypename.setText(foodBean.getDishCategoryName());
                }
                if(!TextUtils.isEmpty(foodBean.getReferPrice())){
                    etCkSj.setText(foodBean.getReferPrice());
                }
                if (!TextUtils.isEmpty(foodBean.getSuitMealTime())) {
                    String[] strings = foodBean.getSuitMealTime().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].equals("1")) {
                            radio1.setChecked(true);
                        }
                        if (strings[i].equals("2")) {
                            radio2.setChecked(true);
                        }
                        if (strings[i].equals("3")) {
                            radio3.setChecked(true);
                        }
                        if (strings[i].equals("4")) {
                            radio4.setChecked(true);
                        }
                    }
                    cc = foodBean.getSuitMealTime();
                }
                // Rebuilds listPath from scratch so it again starts with the slot that has empty
                // paths. This drops any photos already picked; networkListPath is cleared with it.
                listPath.clear();
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                imgUrl.setValueUrl("");
                listPath.add(imgUrl);
                networkListPath.clear();
                if(!TextUtils.isEmpty(foodBean.getDishPhoto())){
                    ImgUrl imgUrl1 = new ImgUrl();
                    imgUrl1.setValueUrl("");
                    imgUrl1.setTextUrl(foodBean.getDishPhoto());
                    networkListPath.add(foodBean.getDishPhoto());
                    listPath.add(imgUrl1);
                }
                photoAdapter.notifyDataSetChanged();
                // Material beans keep relPartnerMaterialStatus as returned here, and submit checks
                // it before sending.
                if (foodBean.getMajorMaterials() != null) {
                    materialsJsonBeanList.clear();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < foodBean.getMajorMaterials().size(); i++) {
                        MajorMaterialsJsonBean bean = new MajorMaterialsJsonBean();
                        bean.setMaterialName(foodBean.getMajorMaterials().get(i).getMaterialName());
                        bean.setMaterialId(foodBean.getMajorMaterials().get(i).getMaterialId()+"");
                        bean.setUseAmount(foodBean.getMajorMaterials().get(i).getUseAmount()+"");
                        bean.setRelPartnerMaterialStatus(foodBean.getMajorMaterials().get(i).getRelPartnerMaterialStatus());
                        JSONObject object = new JSONObject();
                        try {
                            object.put("materialId", foodBean.getMajorMaterials().get(i).getMaterialId());
                            object.put("materialName", foodBean.getMajorMaterials().get(i).getMaterialName());
                            object.put("useAmount",foodBean.getMajorMaterials().get(i).getUseAmount());
                            object.put("relPartnerMaterialStatus",foodBean.getMajorMaterials().get(i).getRelPartnerMaterialStatus());
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        materialsJsonBeanList.add(bean);
                    }
                    // This JSON text is replaced when submit rebuilds the array from
                    // materialsJsonBeanList.
                    majorMaterialsJson = array.toString();
                    showZlListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The camera result comes back in onActivityResult with request code 909.
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(SchoolFoodInputActivity.this).forResultActivity(909);
    }

    /**
     * Opens the album limited to one photo. The result comes back with request code 188 and is
     * inserted at index 1 of listPath.
     */
    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(SchoolFoodInputActivity.this);
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    /**
     * Layout inflated for this screen; its ids must match every BindView field above.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.activity_school_food_input;
    }
}
