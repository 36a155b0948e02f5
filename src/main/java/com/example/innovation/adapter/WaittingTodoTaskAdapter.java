/*
 * Shows task records as rows whose buttons and status icon depend on the list kind passed as type
 * (to-do, timed out or finished). Each row shows the task name, reason and deadline, and clicks
 * start a task-specific activity. Before opening a self-inspection task or a training task, the
 * click handler checks the user's permission codes. Training URLs are built from values kept in
 * shared preferences. Check-feedback tasks need the context to be an Activity, because it is cast
 * before starting the next screen.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.EduTrainWebViewActivity;
import com.example.innovation.activity.PublicityDetailActivity;
import com.example.innovation.activity.SelfInspectionTaskActivity;
import com.example.innovation.bean.TaskTodoInfo;
import com.example.innovation.common.Constants;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaittingTodoTaskAdapter extends RecyclerView.Adapter<WaittingTodoTaskAdapter.ViewHolder> {

    private Context context; // 上下文对象
    private int type; //1:待办任务，2：任务超时，3：任务完成
    private List<TaskTodoInfo.RecordsBean> list_data; // 数据列表

    public WaittingTodoTaskAdapter(Context context, List<TaskTodoInfo.RecordsBean> datalist, int type) {
        this.context = context;
        this.list_data = datalist;
        this.type = type;
    }

    @Override
    public WaittingTodoTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_todo, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    /**
     * Sets row state from the list kind first, then the texts, then the click handlers, so every
     * reused row is fully reset except where a branch sets nothing.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // 任务实体
        final TaskTodoInfo.RecordsBean taskTodoInfo = list_data.get(i);
        // To-do rows show the action button without an icon, timed-out rows show both with the
        // timeout image, and finished rows show only the icon.
        if(type == 1){
            holder.todoTv.setVisibility(View.VISIBLE);
            holder.taskStateIv.setVisibility(View.GONE);
        }else if(type == 2){
            holder.todoTv.setVisibility(View.VISIBLE);
            holder.taskStateIv.setVisibility(View.VISIBLE);
            holder.taskStateIv.setImageResource(R.mipmap.task_timeout_img);
        }else if(type == 3){
            holder.todoTv.setVisibility(View.GONE);
            holder.taskStateIv.setVisibility(View.VISIBLE);
            // For a finished self-inspection task the icon follows the audit status: "2" in
            // review, "3" passed, "4" rejected; any other status leaves the icon unchanged.
            if ("1".equals(taskTodoInfo.getTaskType())) {
                switch (taskTodoInfo.getAuditStatus()) {
                    case "2":
                        holder.taskStateIv.setImageResource(R.mipmap.ic_in_review);
                        break;
                    case "3":
                        holder.taskStateIv.setImageResource(R.mipmap.ic_pass);
                        break;
                    case "4":
                        holder.taskStateIv.setImageResource(R.mipmap.ic_reject);
                        break;
                }
            } else {
                holder.taskStateIv.setImageResource(R.mipmap.task_finish_img);
            }
        }
        // 设置任务创建原因
        holder.taskReasonTv.setText("任务原因: " + taskTodoInfo.getTaskReason());
        final String taskType = taskTodoInfo.getTaskType();
        // taskType must be non-null, since a switch on a null String throws NullPointerException;
        // codes other than 1, 2, 4 and 6 set no name.
        switch (taskType) {
            case "1": //自查任务
                holder.taskNameTv.setText("自查任务");
                break;
            case "2": //培训/抽考
                holder.taskNameTv.setText("培训/抽考");
                break;
            case "4": //线上检查反馈
                holder.taskNameTv.setText("线上检查反馈");
                break;
            case "6": //现场检查反馈
                holder.taskNameTv.setText("现场检查反馈");
                break;
        }

        // 格式化任务超时时间 ，显示至分
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The deadline is parsed as year-month-day hour:minute and reprinted as month and day with
        // hour:minute plus the deadline suffix. On a parse failure the error is printed and the
        // text is left unchanged.
        try {
            Date date = sdf.parse(taskTodoInfo.getEndTime());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日 HH:mm");
            String endTime = sdf2.format(date);
            holder.taskTimeOutTv.setText(endTime + " 截止");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 处理or查看
        if ("1".equals(taskType) && 3 == this.type) {
            holder.tv2Detail.setVisibility(View.VISIBLE);
            holder.tv2Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent editSCI = new Intent(context, SelfInspectionTaskActivity.class);
                    editSCI.putExtra("taskId", list_data.get(i).getTaskId());
                    editSCI.putExtra("isDetail", true);
                    context.startActivity(editSCI);
                }
            });
        } else {
            holder.tv2Detail.setVisibility(View.GONE);
        }
        // 处理事件
        holder.todoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent taskEdu;
                switch (taskType) {
                    case "1": //自查任务
                        // Self-inspection tasks need the enterprise permission code; without it
                        // only a "no permission" toast is shown.
                        if (CommonUtils.checkAuthority(context, "code", Constants.appcom_statEnterpris)) {
                            taskEdu = new Intent(context, SelfInspectionTaskActivity.class);
                            taskEdu.putExtra("taskId", list_data.get(i).getTaskId());
                            // isDetail is true only when this adapter shows the finished list.
                            taskEdu.putExtra("isDetail", 3 == WaittingTodoTaskAdapter.this.type);
                            context.startActivity(taskEdu);
                        } else {
                            ToastUtil.showToast(context, "暂无权限");
                        }
                        break;
                    case "2": //培训/抽考
                        if (CommonUtils.checkAuthority(context, "code", Constants.appcom_employee)) {
                            // User, region and organisation ids come from shared preferences, and
                            // "-1" or "" is used when a key is absent.
                            String trainId = SharedPrefUtils.getString(context, "id", "-1");
                            String jydId = SharedPrefUtils.getString(context, "jydId", "-1");
                            String userOrId = SharedPrefUtils.getString(context, "userOrId", "");
                            // The training page URL carries the user, organisation, region and
                            // node ids plus this record's id as taskId, and isHidTitle asks the
                            // web screen to hide its title.
                            context.startActivity(new Intent(context, EduTrainWebViewActivity.class)
                                    .putExtra("url", "https://www.edu-portal.example/statusweb/comwebEduTraining/#/EducTraining?sysUserId=" + trainId + "&userOrganizationId=" + userOrId + "&organizationId=" + jydId + "&_ishtml5=1" +
                                            "&regionId=" + SharedPrefUtils.getString(context, "jydId", "-1") +
                                            "&BASEURL=https://www.edu-portal.example/zsacom/&URL=https://www.edu-portal.example/htmlApi/app/" +
                                            "&node=" + SharedPrefUtils.getString(context, "node", "") + "&taskId=" + list_data.get(i).getId()).putExtra("isHidTitle", true));


                        } else {
                            ToastUtil.showToast(context, "暂无权限");
                        }
                        break;
                    case "4": //线上检查反馈
                    // Both feedback kinds open the same detail screen with the organisation id,
                    // check id and record id.
                    case "6": //现场检查反馈
                        ((Activity) context).startActivity(
                                new Intent(context, PublicityDetailActivity.class)
                                        .putExtra("yydId", list_data.get(i).getOrgId())
                                        .putExtra("id", list_data.get(i).getCheckId())
                                        .putExtra("taskId", list_data.get(i).getId()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return null != list_data ? list_data.size() : 0;
    }

    /**
     * Its fields are assigned through ButterKnife.bind by
     * WaittingTodoTaskAdapter$ViewHolder_ViewBinding and set back to null by that class's unbind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_name)
        TextView taskNameTv;
        @BindView(R.id.tv_task_reason)
        TextView taskReasonTv;
        @BindView(R.id.tv_task_timeout)
        TextView taskTimeOutTv;
        @BindView(R.id.iv_task_state)
        ImageView taskStateIv;
        @BindView(R.id.tv_todo)
        TextView todoTv;
        @BindView(R.id.tv_2_detail)
        TextView tv2Detail;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
