package com.example.innovation.activity;

import com.example.innovation.common.HttpUrl;

/**
 * The mock exam of a task (extras taskId, name): the exam screen on the mock exams' calls.
 */
public class SimulationTestActivity extends JoinTestActivity {

    /**
     * Only the question-list and submit calls differ from the exam; both point at the mock exam's
     * calls.
     */
    @Override
    protected String testListUrl() {
        return HttpUrl.GET_TEST_LIST_MN;
    }

    @Override
    protected String submitUrl() {
        return HttpUrl.SUBMIT_TEST_RESULT_MN;
    }
}
