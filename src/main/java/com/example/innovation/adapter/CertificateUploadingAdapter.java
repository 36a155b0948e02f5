/*
 * Shows each certificate record as a row with its title, number field, image heading and a
 * three-column grid of its photos. onBindViewHolder reads the record at the position and sets the
 * number field's masking and the extra period row according to the record's key. It then hangs a
 * photo adapter on the nested grid. When the user holds the required permission code, the edit
 * button serializes the record to JSON and opens the modify screen for a result with request code
 * 1, so the hosting context must be an Activity.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.ModifyCertificateUploadingActivity;
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.common.Constants;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.widgets.MaskedEditText;
import com.google.gson.Gson;

import java.util.List;

public class CertificateUploadingAdapter extends RecyclerView.Adapter<CertificateUploadingAdapter.ViewHolder> {
    private Context context;
    private List<CertificateBean> list;

    public CertificateUploadingAdapter(Context context, List<CertificateBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CertificateUploadingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_certificate_uploading, null);
        // The view is inflated without a parent, so its width is set here to match the parent (-1)
        // and its height to wrap content (-2).
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        // A new photo adapter is built on every bind from the record's max count and its two path
        // lists; the literal 2 and the two flags are passed through as they stand.
        CertificateBean certificateBean = list.get(pos);
        //设置图片列表
        PhotoAdapter photoAdapter = new PhotoAdapter(context, certificateBean.getMaxNo(), 2, certificateBean.getListPath(), certificateBean.getWorkListPath(), false, true);
        holder.noTitle.setText(certificateBean.getNoTitle());
        // Masking is turned on only for the key "idcard" and explicitly off otherwise, so a
        // recycled row never keeps the previous record's setting.
        if ("idcard".equals(certificateBean.getKeyNumber())) {
            holder.businessLicenseNumber.enableMaskeFun(true);
        } else {
            holder.businessLicenseNumber.enableMaskeFun(false);
        }
        holder.businessLicenseNumber.setText(certificateBean.getLicensen());
        holder.imageTitle.setText(certificateBean.getImgTitle());
        // The period row appears only for the key "permitnumberno", showing the record's license
        // period; every other key hides it.
        if ("permitnumberno".equals(certificateBean.getKeyNumber())) {
            holder.llJkz.setVisibility(View.VISIBLE);
            holder.jkzNumber.setText(certificateBean.getLicensePeriod());
        } else {
            holder.llJkz.setVisibility(View.GONE);
        }
        holder.businessLicensePhotoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.businessLicensePhotoRecyclerView.setAdapter(photoAdapter);
        // The button is hidden when the authority check fails for the delete permission constant.
        if(!CommonUtils.checkAuthority(context, "code", Constants.appcomEnterpriseCertificate_delete)){
            holder.btnEdit.setVisibility(View.GONE);
        }

        // Starting for a result needs an Activity; the cast throws ClassCastException if the
        // adapter was given another kind of Context.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(context, ModifyCertificateUploadingActivity.class)
                        .putExtra("certificateBean", new Gson().toJson(certificateBean)), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_title)
        TextView noTitle;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.business_license_number)
        MaskedEditText businessLicenseNumber;
        @BindView(R.id.image_title)
        TextView imageTitle;
        @BindView(R.id.jkz_number)
        TextView jkzNumber;
        @BindView(R.id.ll_jkz)
        LinearLayout llJkz;
        @BindView(R.id.business_license_photo_recycler_view)
        RecyclerView businessLicensePhotoRecyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
