/*
 * Drives the ride-code tab end to end: each test prepares a user on the server object, logs in,
 * hosts a fresh BusCodeFragment through Hall and polls its binding until the expected view state
 * appears. Offline codes are checked by decoding the QR bitmap with ZXing and verifying its SM2
 * signature against the public key the server stored for the user, while ThirdCodeUtil's counters
 * show how many local codes remain. Login and routing are reset after every test so no state
 * carries into the next.
 */
package com.fenvolin.buscode.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.buscode.Ui;
import com.fenvolin.buscode.util.ThirdCodeUtil;
import com.fenvolin.buscode.util.cipher.sm.Util;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;
import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The ride-code tab (main tab 2), shown in an activity as the main screen shows it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusCodeFragmentTest {

    /**
     * Tests read and change user records on this object directly (userOf) to issue cards, set
     * flags and compare the keys handed out.
     */
    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        // Logging out and resetting the router after each test keeps one test's login and routed
        // screens out of the next.
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void loggedOutTabAsksToLogIn() {
        // Makes the logged-out state explicit whatever ran earlier in the same process.
        UserInfoManager.INSTANCE.logout();
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        // The exception view appears only after the tab finishes loading, so the test polls
        // instead of asserting at once.
        Hall.waitFor(() -> tab.mBinding.llExceptionView.getVisibility() == View.VISIBLE);
        assertEquals("登录后使用乘车码", tab.mBinding.tvExceptionTitle.getText().toString());
        assertEquals("去登录", tab.mBinding.tvAction.getText().toString());
        // The prompt is laid out on the screen below the header.
        Hall.waitFor(() -> tab.mBinding.tvAction.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void newUserOpensTheNormalCardAndGetsAnOfflineCodeSignedOnThePhone() throws Exception {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        Hall.waitFor(() -> "立即开通".contentEquals(tab.mBinding.tvAction.getText()));

        tab.mBinding.tvAction.performClick();
        Hall.waitFor(() -> tab.mBinding.llCodeView.getVisibility() == View.VISIBLE);

        // The code shown is the server's code and the time, signed with the key the server handed out.
        String shown = readQr(tab);
        // The QR text starts with the riding code followed by 8 characters of time; content is
        // that prefix, e.g. a 20-character riding code gives content as characters 0 to 27.
        String content = ThirdCodeUtil.INSTANCE.getRidingCode() + shown.substring(ThirdCodeUtil.INSTANCE.getRidingCode().length(),
                ThirdCodeUtil.INSTANCE.getRidingCode().length() + 8);
        // After the content comes the literal "15", and everything past content.length() + 2 is
        // the signature hex.
        assertTrue(shown.startsWith(content + "15"));
        // Verifying with the key the server recorded proves the code was signed on the phone with
        // the handed-out key.
        assertTrue(verify((String) server.userOf(mobile).get("sm2PublicKey"), content, shown.substring(content.length() + 2)));
        // One of the server's ten local codes is used.
        assertEquals(9, ThirdCodeUtil.INSTANCE.getGenerateCodeLimit());
    }

    @Test
    public void offlineKeyIsFetchedAgainWhenItsCodesAreUsedUpOrExpired() {
        String mobile = Hall.newMobile();
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        Server.login(mobile);
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        // Opening the tab with an issued card already spends one local code, leaving 9.
        Hall.waitFor(() -> ThirdCodeUtil.INSTANCE.getGenerateCodeLimit() == 9);
        // The key is read now so the later assertions can tell whether a new one was fetched.
        Object firstKey = server.userOf(mobile).get("sm2PublicKey");

        // Nine more codes are made on the phone with the same key; the next one needs a new key.
        for (int left = 8; left >= 0; left--) {
            // Each refresh makes one more code on the phone; the nine passes take the limit from 8
            // down to 0.
            tab.mBinding.llCodeRefresh.performClick();
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable.
            int expected = left;
            Hall.waitFor(() -> ThirdCodeUtil.INSTANCE.getGenerateCodeLimit() == expected);
        }
        // While codes remained, no refresh asked the server for a new key.
        assertEquals(firstKey, server.userOf(mobile).get("sm2PublicKey"));
        // With the limit at 0, this tenth refresh must fetch a new key, which resets the limit to
        // 9.
        tab.mBinding.llCodeRefresh.performClick();
        Hall.waitFor(() -> ThirdCodeUtil.INSTANCE.getGenerateCodeLimit() == 9);
        Object secondKey = server.userOf(mobile).get("sm2PublicKey");
        assertNotEquals(firstKey, secondKey);

        // A code past its expiry is not made on the phone either.
        ThirdCodeUtil.INSTANCE.setRidingCodeExpireTime("2000-01-01 00:00:00");
        // The expiry is set in the past, so this refresh fetches a new key although 9 codes
        // remain.
        tab.mBinding.llCodeRefresh.performClick();
        // Polls for the key change first, then for the reset limit, since both arrive
        // asynchronously.
        Hall.waitFor(() -> !secondKey.equals(server.userOf(mobile).get("sm2PublicKey")));
        Hall.waitFor(() -> ThirdCodeUtil.INSTANCE.getGenerateCodeLimit() == 9);
    }

    @Test
    public void switchingToTheSoldierCardShowsItsOnlineCode() throws Exception {
        String mobile = Hall.newMobile();
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        String soldierCard = BusCodeEndpoints.issueCard(server, mobile, "5007");
        // Set on the server record before login so the tab's first load already sees it.
        server.userOf(mobile).put("hasCert", 1);
        Server.login(mobile);
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        Hall.waitFor(() -> tab.mBinding.llCodeView.getVisibility() == View.VISIBLE);

        tab.mBinding.tvChangeCard.performClick();
        // The card picker dialog lists both issued cards.
        RecyclerView cards = Ui.dialogList(tab.getChildFragmentManager());
        assertEquals(2, cards.getAdapter().getItemCount());
        Hall.tapText(cards, "电子荣军卡");

        // The online code begins with "02" and the card type; polling lets the refresh after the
        // switch complete.
        Hall.waitFor(() -> readQr(tab).startsWith("025007"));
        assertEquals("5007", ThirdCodeUtil.INSTANCE.getDefaultCodeType());
        // The issued card number follows that prefix directly.
        assertTrue(readQr(tab).startsWith("025007" + soldierCard));
        assertEquals("电子荣军卡", tab.mBinding.tvCardName.getText().toString());
    }

    @Test
    public void defaultPayChannelIsChosenInTheChannelDialog() {
        String mobile = Hall.newMobile();
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        BusCodeEndpoints.signChannel(server, mobile, "1");
        Server.login(mobile);
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        // With a channel signed but none chosen as default, the tab shows the not-set text.
        Hall.waitFor(() -> "未设置".contentEquals(tab.mBinding.tvMutableInfo.getText()));

        tab.mBinding.llMutableContainer.performClick();
        Hall.tapText(Ui.dialogList(tab.getChildFragmentManager()), "支付宝免密支付");

        Hall.waitFor(() -> "支付宝免密支付".contentEquals(tab.mBinding.tvMutableInfo.getText()));
        // Choosing the item in the dialog stores channel "1" as the user's default on the server.
        assertEquals("1", server.userOf(mobile).get("busDefaultChannel"));
    }

    @Test
    public void rideRecordOpensTheRideHistory() {
        Server.login(Hall.newMobile());
        BusCodeFragment tab = Hall.host(new BusCodeFragment());
        // The program's start released the bundled ride-history mini-program.
        Hall.waitFor(() -> DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__A4A5338") != null);

        tab.mBinding.llRideOrder.performClick();
        // Passes only once that mini-program is opened on its ride-history page.
        Hall.waitFor(() -> DCUniMPSDK.getInstance().getOpenedUniMPs().stream().anyMatch(opened ->
                "__UNI__A4A5338".equals(opened.getAppid()) && opened.getCurrentPageUrl().startsWith("pages/rideHistory/index")));
    }

    /**
     * Reads the QR code currently shown in the tab's image view and returns its text.
     */
    private static String readQr(BusCodeFragment tab) {
        try {
            // Assumes the image view holds a BitmapDrawable; any other drawable throws and ends in
            // the catch below.
            Bitmap bitmap = ((BitmapDrawable) tab.mBinding.ivCode.getDrawable()).getBitmap();
            // Holds one ARGB int per pixel, width times height, as RGBLuminanceSource expects.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // The screen shows the code alone, so it is read as a pure code; read as a photo, about one code in 150 is missed.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Returning an empty string on any failure lets polling predicates such as startsWith
            // stay false and retry instead of throwing.
            return "";
        }
    }

    /** Checks an SM2 signature (DER hex) of the hex content with the public key (uncompressed point, hex). */
    private static boolean verify(String publicKey, String content, String signature) {
        // SM2 codes are signed on the sm2p256v1 curve, so verification must use the same domain
        // parameters.
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
        // decodePoint turns the hex-encoded uncompressed point into a curve point, throwing if it
        // is not on the curve.
        ECPublicKeyParameters key = new ECPublicKeyParameters(curve.getCurve().decodePoint(Util.INSTANCE.hexToByte(publicKey)), domain);
        SM2Signer signer = new SM2Signer();
        // Passing false sets the signer up for verification; SM2 mixes the signer ID into the
        // digest, so it must equal the ID used when signing.
        signer.init(false, new ParametersWithID(key, Util.INSTANCE.hexToByte("31323334353637383132333435363738")));
        byte[] data = Util.INSTANCE.hexToByte(content);
        signer.update(data, 0, data.length);
        // Returns false instead of throwing when the signature does not match the content.
        return signer.verifySignature(Util.INSTANCE.hexToByte(signature));
    }
}
