/*
 * Shows a bottom popup that lists TimingStyleBean items in a flow layout and lets the user toggle
 * any number of them. Selected ids are kept in choseData and the matching names in choseName.
 * show() dims the host window and snapshots both lists; a tap toggles one item and redraws. Cancel
 * copies the snapshots back into the same list objects, while confirm passes the live lists to the
 * OnTimingChangeListener. Row text comes from the caller through SetTiemView; the adapter only
 * draws the selection mark.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.TimingStyleBean;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnTimingChangeListener;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LinChoseMultView<T> {
    private Activity context;
    /**
     * Ids in the order they were selected; choseName receives names added and removed alongside
     * them.
     */
    private List<String> choseData;
    private List<String> choseName;
    /**
     * Copies taken at each show(), used only by cancel to roll back taps.
     */
    private List<String> savedData;
    private List<String> savedName;
    private List<TimingStyleBean> data;
    private OnTimingChangeListener onChangeListener = null;
    private PopupWindow popupWindow = null;
    /**
     * The host window's attribute object, reused to dim the window on show and restore it on
     * dismiss.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;
    private View parentView;
    private SetTiemView setTiemView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.labelGridView)
    BaseFlowLayout labelGridView;
    private NewEditorItemAdapter newEditorItemAdapter;

    /**
     * Starts with empty selection lists owned by this view.
     */
    public LinChoseMultView(Activity context, List<TimingStyleBean> data, SetTiemView setTiemView, OnTimingChangeListener onChangeListener) {
        this.context = context;
        this.onChangeListener = onChangeListener;
        this.setTiemView = setTiemView;
        choseData  = new ArrayList<>();
        choseName  = new ArrayList<>();
        this.data = data;
        this.newEditorItemAdapter = new NewEditorItemAdapter();
        init();
    }

    /**
     * Keeps the caller's list references rather than copies, so taps and cancel act on the
     * caller's lists. A null choseData becomes a new list on the first tap; a null choseName stays
     * null and is skipped.
     */
    public LinChoseMultView(Activity context, List<TimingStyleBean> data, List<String> choseData, List<String> choseName, SetTiemView setTiemView, OnTimingChangeListener onChangeListener) {
        this.context = context;
        this.onChangeListener = onChangeListener;
        this.setTiemView = setTiemView;
        this.choseData = choseData;
        this.choseName = choseName;
        this.data = data;
        this.newEditorItemAdapter = new NewEditorItemAdapter();
        init();
    }

    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.view_my_mult, null);
        // Binding must precede setAdapter, because labelGridView is only assigned by ButterKnife.
        ButterKnife.bind(this, parentView);
        labelGridView.setAdapter(newEditorItemAdapter);
    }

    private void initPopupWindow() {
        // Full width and 40% of the screen height; for example, a 2000 px screen gives an 800 px
        // tall popup.
        popupWindow = new PopupWindow(parentView, WindowManager.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, by button or otherwise, resets the alpha of 0.6 that show()
                // applied.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 在屏幕底部弹出
     * @param view 所在窗口中的任意view
     */
    public void show(View view) {
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        // Snapshots are taken before any tap in this session; a null list gives a null snapshot.
        savedData = choseData == null ? null : new ArrayList<String>(choseData);
        savedName = choseName == null ? null : new ArrayList<String>(choseName);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Redraws so the marks match the current lists, including changes the caller made between
        // shows.
        newEditorItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                //取消选择
                restore(choseData, savedData);
                restore(choseName, savedName);
                popupWindow.dismiss();
                break;
            case R.id.confirm_button:
                //确定选择
                if (onChangeListener != null) {
                    // The listener gets the live lists, not copies, so later taps in a new session
                    // also change what it holds.
                    onChangeListener.onChange(choseData, choseName);
                }
                popupWindow.dismiss();
                break;
        }

    }

    /**
     * A null target is left alone; a null snapshot just empties the target.
     */
    private void restore(List<String> target, List<String> saved) {
        if (target != null) {
            target.clear();
            if (saved != null) {
                target.addAll(saved);
            }
        }
    }

    class NewEditorItemAdapter extends BaseFlowAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public View getView(final int position, ViewGroup view) {
            // Every call inflates a fresh row; the holder is only stored as the view's tag.
            View v = LayoutInflater.from(context).inflate(R.layout.item_eife_linearlayout, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.img = v.findViewById(R.id.img);
            viewHolder.labelName = v.findViewById(R.id.labelName);
            v.setTag(viewHolder);
            if (choseData != null) {
                // Selection is matched by id through List.contains, so it depends on the id's
                // equals().
                if (choseData.contains(data.get(position).getId())) {
                    viewHolder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
                } else {
                    viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
                }
            } else {
                viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
            // The caller sets the label for this position; the adapter sets no text itself.
            setTiemView.setItemTextView(position, viewHolder.labelName);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseData == null) {
                        choseData = new ArrayList<>();
                    }
                    // A tap toggles the item: if its id is present, the id and the first equal
                    // name are removed; otherwise both are appended.
                    if (choseData.contains(data.get(position).getId())) {
                        choseData.remove(data.get(position).getId());
                        if(choseName != null) {
                            choseName.remove(data.get(position).getName());
                        }
                    } else {
                        choseData.add(data.get(position).getId());
                        if(choseName != null) {
                            choseName.add(data.get(position).getName());
                        }
                    }
                    // Redraws the whole flow layout so every mark reflects the change.
                    notifyDataSetChanged();
                }
            });
            return v;
        }

        class ViewHolder {
            ImageView img;
            TextView labelName;
        }
    }

    /**
     * Supplies the label text for the row at a given index into data.
     */
    public interface SetTiemView {
        public void setItemTextView(int position, TextView titleTxt);
    }

}
