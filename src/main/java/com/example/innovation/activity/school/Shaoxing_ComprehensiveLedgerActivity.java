package com.example.innovation.activity.school;

import com.example.innovation.activity.ComprehensiveLedgerActivity;

/**
 * The 综合台账 screen as the city and campus (school) enterprises open it: the same screen as
 * ComprehensiveLedgerActivity under the name their menu uses.
 */
public class Shaoxing_ComprehensiveLedgerActivity extends ComprehensiveLedgerActivity {
}
