/*
 * Connects the six views of a to-do task row to the matching fields of
 * WaittingTodoTaskAdapter.ViewHolder, and later clears them. ButterKnife.bind in that holder's
 * constructor creates this binder, and the binder's constructor assigns the fields. unbind may
 * then be called once.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class WaittingTodoTaskAdapter$ViewHolder_ViewBinding implements Unbinder {

    private WaittingTodoTaskAdapter.ViewHolder target;

    public WaittingTodoTaskAdapter$ViewHolder_ViewBinding(WaittingTodoTaskAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the quoted text names the field in that message.
        target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'taskNameTv'", TextView.class);
        target.taskReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_task_reason, "field 'taskReasonTv'", TextView.class);
        target.taskTimeOutTv = Utils.findRequiredViewAsType(source, R.id.tv_task_timeout, "field 'taskTimeOutTv'", TextView.class);
        target.taskStateIv = Utils.findRequiredViewAsType(source, R.id.iv_task_state, "field 'taskStateIv'", ImageView.class);
        target.todoTv = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'todoTv'", TextView.class);
        target.tv2Detail = Utils.findRequiredViewAsType(source, R.id.tv_2_detail, "field 'tv2Detail'", TextView.class);
    }

    @Override
    public void unbind() {
        WaittingTodoTaskAdapter.ViewHolder target = this.target;
        // The first unbind clears target, so a second call throws here instead of writing into an
        // unbound holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskNameTv = null;
        target.taskReasonTv = null;
        target.taskTimeOutTv = null;
        target.taskStateIv = null;
        target.todoTv = null;
        target.tv2Detail = null;
    }
}
