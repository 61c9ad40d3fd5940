/*
 * Builds a month-by-month repayment table from the loan amount, monthly rate, years and method
 * passed in the intent. schedule computes payment, principal and interest rows for one loan. A
 * combined loan runs it twice and sums the two tables row by row. initView then totals the
 * figures, formats each with money, fills the header and hands the rows to the adapter.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.CalculatDetailActivityBinding;
import com.evdara.bbzf.model.CalculatDetailModel;
import com.evdara.bbzf.ui.home.adapter.CalculaDetailAdapter;
import com.example.smith.mytools.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款结果：按月列出还款计划，顶部显示月供、还款总额、支付利息
 */
public class CalculatDetailActivity extends BaseActivity {
    private CalculatDetailActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculat_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTransitions(binding.topBgMain);
        binding.animatedText.setOnClickListener(view -> onBackPressed());
        Intent intent = getIntent();
        // taget 1 and 2 only choose the title. Any other value is titled 组合贷款, but only 3 adds the
        // second loan.
        int taget = intent.getIntExtra("taget", 1);
        int type = intent.getIntExtra("type", 1);
        // years defaults to 1, giving 12 months. Both schedules use this same count.
        int months = intent.getIntExtra("years", 1) * 12;
        binding.topBgMain.setText(taget == 1 ? "商业贷款" : taget == 2 ? "公积金贷款" : "组合贷款");
        double[][] rows = schedule(intent.getDoubleExtra("totalMoney", 0), intent.getDoubleExtra("monthRate", 0), months, type);
        if (taget == 3) {
            // 组合贷款：公积金部分逐月加到商业贷款上
            double[][] fund = schedule(intent.getDoubleExtra("acountMoney", 0), intent.getDoubleExtra("acountRate", 0), months, type);
            for (int i = 0; i < months; i++) {
                for (int j = 0; j < 3; j++) {
                    // The three columns (payment, principal and interest) are summed, so the
                    // totals below cover both loans.
                    rows[i][j] += fund[i][j];
                }
            }
        }
        List<CalculatDetailModel> details = new ArrayList<>();
        double totalPay = 0, totalInterest = 0;
        for (int i = 0; i < months; i++) {
            totalPay += rows[i][0];
            totalInterest += rows[i][2];
            CalculatDetailModel model = new CalculatDetailModel();
            model.setMonth(String.valueOf(i + 1));
            model.setMonthMoney(money(rows[i][0]));
            model.setMonthSelf(money(rows[i][1]));
            model.setMonthRate(money(rows[i][2]));
            // totalInterest is the running sum up to this month, so the last row equals the
            // interest shown at the top.
            model.setTotalRate(money(totalInterest));
            details.add(model);
        }
        binding.tvTopTips1.setText(type == 1 ? "每月月供(元)" : "首月月供(元)");
        binding.tvTopTips2.setText("还款总额(元)");
        binding.tvTopTips3.setText("支付利息(元)");
        // Under type 1 every payment is equal, so the first month stands for all of them. Other
        // types show the first and largest payment.
        binding.tvTop1.setText(money(rows[0][0]));
        binding.tvTop2.setText(money(totalPay));
        binding.tvTop3.setText(money(totalInterest));
        binding.tv1.setText("期数");
        binding.tv2.setText("月供");
        binding.tv3.setText("本金");
        binding.tv4.setText("利息");
        binding.tv5.setText("累计利息");
        CalculaDetailAdapter adapter = new CalculaDetailAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setDetails(details);
    }

    /**
     * 每月 {月供, 本金, 利息}。type 1 等额本息：P·r·(1+r)^n/((1+r)^n−1)；type 2 等额本金：P/n 加剩余本金的利息
     */
    private static double[][] schedule(double money, double rate, int months, int type) {
        double[][] rows = new double[months][3];
        // pow is (1+r)^n, computed once. Example: 1200 at r 0.01 over 12 months gives about 106.62
        // a month under type 1, of which 12.00 is interest in month one.
        double pow = Math.pow(1 + rate, months);
        double left = money;
        for (int i = 0; i < months; i++) {
            rows[i][2] = left * rate;
            // Any type other than 1 takes the equal-principal branch. For example, 120000 at 0.005
            // over 12 months pays 10000 principal plus 600 interest, 10600, then 10550 in month
            // two.
            rows[i][0] = type == 1 ? money * rate * pow / (pow - 1) : money / months + rows[i][2];
            rows[i][1] = rows[i][0] - rows[i][2];
            // left shrinks by the principal just paid, so next month's interest is charged on the
            // new balance.
            left -= rows[i][1];
        }
        return rows;
    }

    private static String money(double value) {
        // Rounds to two decimals for display, so 106.6247 becomes 106.62.
        return String.format("%.2f", value);
    }
}
