/*
 * Shows signers in a grid, each cell with the signer's image and name. The list passed to the
 * constructor is read directly on every call. Cells are reused through a holder stored in the view
 * tag. isEmptySiginImage lets callers test a signer for a missing image path by position.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.SignBean;

import java.util.List;

public class GVAdpater extends BaseAdapter {

    private  List<SignBean> signBeans;
    private Context context;
    private List<String> siginers;
    private List<String> qmdizhi;
    public GVAdpater(List<SignBean> signBeans,Context context){
        this.signBeans =signBeans;
        this.context =context;

    }

    /**
     * Reports whether the signer at pos has no signature image path.
     */
    public  Boolean isEmptySiginImage(int pos){
        // A null or empty path counts as missing, but a whitespace-only path does not. pos must be
        // a valid index into the list.
        String siginImage = signBeans.get(pos).getSiginerImageUrl();
        if (siginImage==null||"".equals(siginImage)){
            return true;
        }else {
            return false;
        }
    }
    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return signBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, which always gives 0, this returns the actual signer record.
        return signBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_sigeritem, parent, false);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.signerName=(TextView)convertView.findViewById(R.id.tv_signername);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // The path is appended to a fixed host prefix as it is, so a null path becomes the text
        // "null" in the request.
        Glide.with(context).load("https://www.imagehost.example/"+signBeans.get(position).getSiginerImageUrl()).into(holder.iv);
        holder.signerName.setText(signBeans.get(position).getSiginerName());
        return convertView;
    }
    static class MyViewHolder {

        private ImageView iv;

        private TextView signerName;
    }
}
