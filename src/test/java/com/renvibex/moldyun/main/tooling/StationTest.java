/*
 * Tests the in/out station screen opened from make home. scannedStation scans batch B72-P02 and
 * waits until the card is shown, so every test starts from a loaded card. From there, one test
 * checks in and ships, another clears the select-all box and reads the reload query, and a third
 * forces the batch into another section. Each check reads the records or request parameters the
 * fake server kept, and after each action it reads the card's buttons and text again.
 */
package com.renvibex.moldyun.main.tooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.ui.make.ForceIncomeMaterialActivity;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The in/out station and forced incoming. */
public class StationTest extends ToolingTestBase {

    /**
     * Opens the station through entry 13005 and starts a scan from the right icon.
     */
    private IncomeShipmentActivity scannedStation() {
        MakeHomeActivity home = makeHome(signedIn());
        IncomeShipmentActivity station = openFrom(home, home, 13005);
        station.findViewById(R.id.icon_iv_right2).performClick();
        scan(station, "B72-P02");
        // The first wait makes sure the card query was sent. The second waits until the card is
        // drawn, so callers can read it at once.
        waitUntil(() -> server.lastParams("capp/inOutManage/v1/getSchInOutDataVOList") != null);
        waitUntil(() -> shows(station, "CNC粗加工"));
        return station;
    }

    @Test
    public void aScannedBatchIsCheckedInAndShippedAtTheStation() {
        IncomeShipmentActivity station = scannedStation();
        assertTrue(shows(station, "M-001-P-02"));
        assertTrue(shows(station, "B2"));
        station.findViewById(R.id.mf_incomeShipment_incomingMaterial).performClick();
        waitUntil(() -> server.records("mfCheckins").size() == 1);
        // Check-in sends the batch's two workpieces, 1501 and 1502.
        assertEquals(List.of("1501", "1502"), server.records("mfCheckins").get(0).get("schInoutWorkpieceIds"));
        // the reloaded card has its material in: it can be shipped, no longer taken in
        waitUntil(() -> shows(station, "已来料") && station.findViewById(R.id.mf_incomeShipment_incomingMaterial).getVisibility() == View.GONE);
        station.findViewById(R.id.mf_incomeShipment_shipment).performClick();
        waitUntil(() -> server.records("mfCheckouts").size() == 1);
        // Shipment sends the same two workpieces that were checked in.
        assertEquals(List.of("1501", "1502"), server.records("mfCheckouts").get(0).get("schInoutWorkpieceIds"));
        // the reloaded card is done: nothing left to ship
        waitUntil(() -> shows(station, "已经全部完成") && station.findViewById(R.id.mf_incomeShipment_shipment).getVisibility() == View.GONE);
    }

    @Test
    public void theSelectAllBoxReloadsTheCardsForItsSelection() {
        IncomeShipmentActivity station = scannedStation();
        String path = "capp/inOutManage/v1/getSchInOutDataVOList";
        // The first card query names the batch's two workpieces joined by a comma, "1401,1402".
        assertEquals("1401,1402", server.lastParams(path).get("newWorkpieceIds"));
        // clearing the selection asks for the cards of no workpiece
        station.findViewById(R.id.mf_incomeShipment_workPieceCheckAll).performClick();
        // Unticking select-all sends an empty newWorkpieceIds, which asks for cards of no
        // workpiece.
        waitUntil(() -> "".equals(server.lastParams(path).get("newWorkpieceIds")));
    }

    @Test
    public void aForcedIncomingTakesTheScannedBatchIntoAnotherSection() {
        IncomeShipmentActivity station = scannedStation();
        // The floating button opens forced incoming for the batch just scanned.
        station.findViewById(R.id.mf_incomeShipment_fb).performClick();
        ForceIncomeMaterialActivity forced = next(station);
        // Picking the section 电火花车间 below selects which target plan the forced check-in goes to.
        tapItem(forced.findViewById(R.id.mf_forceIncomeMaterial_section));

        pickSide(forced, "电火花车间");
        confirmSide(forced);
        waitUntil(() -> shows(forced, "M-001 滑块 放电加工") && shows(forced, "（ 备料 ）"));       // target plan and source process
        forced.findViewById(R.id.mf_forceIncomeMaterial_workPieceCheckAll).performClick();
        // Check-all ticks both workpieces before confirming, so both ids are sent.
        forced.findViewById(R.id.mf_forceIncomeMaterial_confirm).performClick();
        waitUntil(() -> server.records("mfForceCheckins").size() == 1);
        Map<String, Object> saved = server.records("mfForceCheckins").get(0);
        assertEquals(List.of("1501", "1502"), saved.get("schInoutWorkpieceIds"));
        // 811 is the target plan the fake server holds for 电火花车间's 放电加工 task. String.valueOf is
        // compared without stripping ".0".
        assertEquals("811", String.valueOf(saved.get("targetSchPlanId")));
    }
}
