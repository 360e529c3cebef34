/*
 * Signs in and checks the CRM dashboard and the sales cockpit against the server's seeded figures,
 * then filters the order cost list. The dashboard test reads the win and lose labels and waits for
 * both charts to get data. It then taps the six-month range and waits for a home-data request
 * whose startDate differs from the first load. The cost test picks a customer in the side drawer,
 * waits for the list to reload, checks the customerId that was sent and opens a row's detail.
 */
package com.renvibex.moldyun.main.crm;

import static com.renvibex.moldyun.main.cmmp.Screens.listRow;
import static com.renvibex.moldyun.main.cmmp.Screens.shows;
import static com.renvibex.moldyun.main.cmmp.Screens.sidePick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.cmmp.PartTestBase;
import com.renvibex.moldyun.main.cmmp.Screens;
import com.renvibex.moldyun.main.crm.ui.CRMHomeActivity;
import com.renvibex.moldyun.main.crm.ui.OrderCostActivity;
import com.renvibex.moldyun.main.crm.ui.OrderCostDetailActivity;
import com.renvibex.moldyun.main.crm.ui.SaleCockpitActivity;

import org.junit.Test;

/** The CRM dashboard and the sales cockpit (their statistics), and the order cost list. */
public class CrmDashboardTest extends PartTestBase {

    @Test
    public void theDashboardShowsTheStatisticsAndARangeReloadsTheWinRates() {
        MainActivity main = signedIn();
        CRMHomeActivity home = openFrom(main, Screens.homeGrid(main), 1010);
        // The labels are filled after loading, so a "%" in the win label means the statistics have
        // arrived.
        waitUntil(() -> Screens.text(home, R.id.crm_win_single_lable).contains("%"));
        assertEquals("赢单50.0%", Screens.text(home, R.id.crm_win_single_lable));
        assertEquals("丢单25.0%", Screens.text(home, R.id.crm_lose_single_lable));
        waitUntil(() -> ((BarChart) home.findViewById(R.id.crm_barChart_winOrder)).getData() != null);
        assertEquals("200000.0", Screens.text(home, R.id.crm_winOderAmount));
        waitUntil(() -> ((LineChart) home.findViewById(R.id.crm_lineChart_orderNum)).getData() != null);
        // The order-count line chart holds three data sets.
        assertEquals(3, ((LineChart) home.findViewById(R.id.crm_lineChart_orderNum)).getData().getDataSetCount());

        // The first load's startDate is kept so the next wait can tell when a request with the new
        // range has been made.
        Object monthStart = server.lastParams("crm/order/v1/getHomeData1").get("startDate");
        home.findViewById(R.id.crm_grp_nearlySixMonth).performClick();
        waitUntil(() -> !monthStart.equals(server.lastParams("crm/order/v1/getHomeData1").get("startDate")));

        SaleCockpitActivity cockpit = openFrom(home, home, 10005);
        waitUntil(() -> Screens.text(cockpit, R.id.crm_saleCockpit_win_single_lable).contains("%"));
        // The cockpit shows the same 50.0% win rate as the dashboard.
        assertEquals("赢单50.0%", Screens.text(cockpit, R.id.crm_saleCockpit_win_single_lable));
    }

    @Test
    public void theOrderCostsAreFilteredByCustomerAndOpenTheirDetail() {
        OrderCostActivity costs = openFromWorkTab(signedIn(), 10004);
        ListView list = costs.findViewById(R.id.orderCost_list);
        assertTrue(shows(listRow(list, 1), "SO-8002"));
        costs.findViewById(R.id.orderCost_customer).performClick();
        sidePick(costs, R.id.side_list, "东方汽车", true);
        // Before filtering, SO-8002 is in row 1. After filtering, row 0 no longer shows it and the
        // list has three rows.
        waitUntil(() -> !shows(listRow(list, 0), "SO-8002") && list.getAdapter().getCount() == 3);
        // The filter request carries the picked customer as customerId 401, read through Number
        // whatever its numeric type.
        assertEquals(401, ((Number) server.lastParams("crm/costStatistics/v1/getCostStatisticsList").get("customerId")).intValue());

        listRow(list, 0).findViewById(R.id.item_orderCost_root).performClick();
        OrderCostDetailActivity detail = next(costs);
        assertEquals("SO-8001", Screens.text(detail, R.id.orderCostD_orderNo));
        // The detail for SO-8001 must show some quoted price.
        assertNotEquals("", Screens.text(detail, R.id.orderCostD_quotePrice));
    }
}
