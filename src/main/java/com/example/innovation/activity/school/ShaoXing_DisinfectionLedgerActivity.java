package com.example.innovation.activity.school;

import com.example.innovation.activity.DisinfectionLedgerActivity;

/**
 * The 消毒台账 screen as the city and campus (school) enterprises open it: the same screen as
 * DisinfectionLedgerActivity under the name their menu uses.
 */
public class ShaoXing_DisinfectionLedgerActivity extends DisinfectionLedgerActivity {
}
