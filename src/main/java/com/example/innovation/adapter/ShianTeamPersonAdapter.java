/*
 * Lists team members in a RecyclerView, and each row shows name, phone, duty and the first picture
 * of an appointment document. The adapter has two modes, chosen by setCanCheck. In check mode each
 * name gets a selected or unselected mark, and a tap is handed to the click listener. Otherwise
 * the marks are cleared and a long press goes to the long-click listener. A tap on the thumbnail
 * opens a full picture viewer over every picture of that member's document.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShianTeamChoosePersonAct;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.ShianTeamMo;

import java.util.List;

public class ShianTeamPersonAdapter extends RecyclerView.Adapter<ShianTeamPersonAdapter.ViewHolder> {
    private Context context;

    /**
     * Read at bind time without copying, so the caller must call the RecyclerView notify methods
     * after it edits this list.
     */
    private List<ShianTeamMo> teamMos;

    private LayoutInflater inflater;

    private boolean canCheck;

    private OnLongClickListener longClickListener;

    private OnClickListener clickListener;

    // 已选空心对号
    private Drawable mCheckedLeft;
    // 未选择
    private Drawable mNormalLeft;

    /**
     * Defaults to empty, which keeps the appointment thumbnail hidden on every row.
     */
    private String teamName = "";

    public ShianTeamPersonAdapter(Context context, List<ShianTeamMo> teamMos) {
        this.context = context;
        this.teamMos = teamMos;

        inflater = LayoutInflater.from(context);
    }

    public ShianTeamPersonAdapter(Context context, List<ShianTeamMo> teamMos, String teamName) {
        this.context = context;
        this.teamMos = teamMos;

        inflater = LayoutInflater.from(context);
        this.teamName = teamName;
    }

    /**
     * The two check-mark drawables are loaded only here, so check mode works only after this call.
     * Bounds are set because setCompoundDrawables draws nothing unless its drawables have bounds.
     */
    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;

        mCheckedLeft = context.getResources().getDrawable(R.mipmap.messages_btn_selected);
        mCheckedLeft.setBounds(0, 0, mCheckedLeft.getMinimumWidth(), mCheckedLeft.getMinimumHeight());

        mNormalLeft = context.getResources().getDrawable(R.mipmap.btn_normal);
        mNormalLeft.setBounds(0, 0, mNormalLeft.getMinimumWidth(), mNormalLeft.getMinimumHeight());

    }

    public void setLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ShianTeamPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shian_team_person, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShianTeamPersonAdapter.ViewHolder holder, int position) {
        final ShianTeamMo teamMo = teamMos.get(position);

        holder.nameTitle.setText((teamMo.name));
        // Empty values are written as "" so a recycled row never shows the previous member's text.
        holder.numTitle.setText(TextUtils.isEmpty(teamMo.phoneAll) ? "" : teamMo.phoneAll);
        holder.dutyTitle.setText(TextUtils.isEmpty(teamMo.dutyName) ? "" : teamMo.dutyName);

        // The thumbnail is shown only when the team name contains one of these two role titles;
        // for any other team it is GONE, and it is still loaded.
        if (teamName.contains("食安管理员") || teamName.contains("食品安全总监")) {
            holder.appointFileIv.setVisibility(View.VISIBLE);
        } else {
            holder.appointFileIv.setVisibility(View.GONE);
        }

        String pic = "";
        if (!TextUtils.isEmpty(teamMo.appointmentDocument)) {
            pic = teamMo.appointmentDocument;
        }
        final String urlStr = pic;

        // The document holds comma-separated paths, and only the first becomes the thumbnail. For
        // "a.jpg,b.jpg" the thumbnail loads from the server address plus "a.jpg", while urlStr
        // keeps the whole "a.jpg,b.jpg" for the viewer.
        pic = "https://www.server.example/" + pic.split(",")[0];
        Glide.with(context).load(pic).into(holder.appointFileIv);

        // canCheck applies to the whole adapter, so a recycled holder gets either a click or a
        // long-click listener, depending on the mode in force when it is bound.
        if (canCheck) {
            if (teamMo.isChecked) {
                holder.nameTitle.setCompoundDrawables(mCheckedLeft, null, null, null);
            } else {
                holder.nameTitle.setCompoundDrawables(mNormalLeft, null, null, null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are forwarded only when the adapter was built with the person-picker
                    // activity as its context; in any other host, check mode ignores taps.
                    if (context instanceof ShianTeamChoosePersonAct) {
                        if (clickListener != null) {
                            clickListener.onClick(teamMo);
                        }
                    }
                }
            });
        } else {
            holder.nameTitle.setCompoundDrawables(null, null, null, null);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(teamMo);
                    }

                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-press handling still runs after the listener.
                    return false;
                }
            });
        }

        holder.appointFileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setIntent = new Intent(context, ShowPicDetailActivity.class);
                // The viewer gets the full comma-separated string and starts at the first picture,
                // the one shown as the thumbnail.
                setIntent.putExtra("pics", urlStr);
                setIntent.putExtra("position", 0);

                context.startActivity(setIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return teamMos != null && teamMos.size() > 0 ? teamMos.size() : 0;
    }

    /**
     * Both listener types pass the bound item rather than its position, so the receiver does not
     * have to look it up in the list.
     */
    public interface OnLongClickListener {
        void onLongClick(ShianTeamMo shianTeamMo);
    }

    public interface OnClickListener {
        void onClick(ShianTeamMo shianTeamMo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_title)
        TextView nameTitle;
        @BindView(R.id.num_title)
        TextView numTitle;
        @BindView(R.id.duty_title)
        TextView dutyTitle;
        @BindView(R.id.appoint_file_iv)
        ImageView appointFileIv;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
