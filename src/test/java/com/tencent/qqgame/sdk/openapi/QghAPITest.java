/*
 * Tests drive the IQghAPI from QghAPIFactory against HallStandIn under Robolectric, with the game
 * activity as the sender. For a request, sendToHall sends it, checks the Intent envelope and
 * rebuilds the request as the hall would read it. hallReply then passes HallStandIn's reply Intent
 * to handleIntent and reads the response the handler collected. lastMessage links the two, so
 * hallReply must follow a sendToHall in the same test. JUnit makes a new instance for each test,
 * so responses starts empty every time.
 */
package com.tencent.qqgame.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.qqgame.HallStandIn;
import com.tencent.qqgame.sdk.constants.Protocol;
import com.tencent.qqgame.sdk.model.BaseRequest;
import com.tencent.qqgame.sdk.model.BaseResponse;
import com.tencent.qqgame.sdk.model.DiamondNumRequest;
import com.tencent.qqgame.sdk.model.DiamondNumResponse;
import com.tencent.qqgame.sdk.model.GameLoginRequest;
import com.tencent.qqgame.sdk.model.GameLoginResponse;
import com.tencent.qqgame.sdk.model.LoginTicketRequest;
import com.tencent.qqgame.sdk.model.LoginTicketResponse;
import com.tencent.qqgame.sdk.model.PayRequest;
import com.tencent.qqgame.sdk.model.PayResponse;
import com.tencent.qqgame.sdk.model.ReportRequest;
import com.tencent.qqgame.sdk.model.ShareRequest;
import com.tencent.qqgame.sdk.model.ShareResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QghAPITest {
	/**
	 * The test's app id, expected back in the messageAppID extra and in the appId of every rebuilt
	 * request.
	 */
	private static final String APP_ID = "1104";

	private Activity game;
	private String gamePublicKey;
	private IQghAPI api;
	private Intent lastMessage;
	private final List<BaseResponse> responses = new ArrayList<>();
	/**
	 * Adds each response handleIntent delivers to responses, so a test can count deliveries as
	 * well as read them.
	 */
	private final IQghAPIEventHandler handler = responses::add;

	@Before
	public void setUp() throws Exception {
		// setup() drives the activity through its lifecycle; the API uses it as its context, and
		// its started Intents are the messages under test.
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The certificate resource must be on the test classpath; otherwise getResourceAsStream
		// returns null and readAllBytes throws NullPointerException.
		try (InputStream in = getClass().getResourceAsStream("/game-cert.der")) {
			byte[] cert = in.readAllBytes();
			// The package is signed before createQghAPI runs, because createReadsTheSigningKeyOnce
			// shows that the key is taken at creation.
			signGame(new Signature(cert));
			// The envelope carries the key as text, so the expected value is the PublicKey's
			// toString form rather than its encoded bytes.
			gamePublicKey = CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(cert)).getPublicKey()
					.toString();
		}
		api = QghAPIFactory.createQghAPI(game, APP_ID);
	}

	private void signGame(Signature signature) {
		// Replaces the signatures in the game package's own PackageInfo, which is where the API
		// reads the signing key.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(
				game.getPackageName()).signatures = new Signature[] { signature };
	}

	/** The next message the game started, checked to be addressed to the hall. */
	private Intent nextMessage() {
		// Takes the oldest started Intent that has not been read yet; if nothing was started, the
		// next line throws NullPointerException and the test fails.
		Intent message = shadowOf(game).getNextStartedActivity();
		assertEquals(HallStandIn.RECEIVER, message.getComponent());
		return message;
	}

	/** Sends a request and returns it as the hall rebuilds it, after checking the envelope. */
	@SuppressWarnings("unchecked")
	private <T extends BaseRequest> T sendToHall(T request) throws Exception {
		assertTrue(api.sendRequest(request));
		Intent message = nextMessage();
		assertEquals(game.getPackageName(), message.getStringExtra("messageAppPackage"));
		// Extra keys are matched exactly as written, including their case.
		assertEquals(gamePublicKey, message.getStringExtra("publicKEy"));
		assertEquals(1, message.getIntExtra("messageAdkVersion", 0));
		// The cast is unchecked because of erasure, so the next line checks the real class.
		T atHall = (T) HallStandIn.receive(message);
		assertEquals(request.getClass(), atHall.getClass());
		assertEquals(APP_ID, atHall.appId);
		// The tests never set callerPakName, so the sending path must fill it with the game's
		// package name.
		assertEquals(game.getPackageName(), atHall.callerPakName);
		assertEquals(Protocol.GameType.APK, atHall.gameType);
		// Kept so that hallReply, and report's check that nothing comes back, can answer this same
		// message.
		lastMessage = message;
		return atHall;
	}

	/** The hall's reply to the last message, as handleIntent hands it to the game. */
	@SuppressWarnings("unchecked")
	private <T extends BaseResponse> T hallReply() throws Exception {
		// answer returns null for messages it does not reply to, so this helper suits only login,
		// ticket, pay, diamond and share requests.
		Intent reply = HallStandIn.answer(lastMessage);
		assertEquals(game.getPackageName(), reply.getPackage());
		// handleIntent returns false here even though it delivers the response, so delivery is
		// checked through responses instead.
		assertFalse(api.handleIntent(reply, handler));
		assertEquals(1, responses.size());
		return (T) responses.get(0);
	}

	/**
	 * Fills only appId and gameType; sendToHall checks that both arrive unchanged.
	 */
	private <T extends BaseRequest> T request(T request) {
		request.appId = APP_ID;
		request.gameType = Protocol.GameType.APK;
		return request;
	}

	@Test
	public void createReadsTheSigningKeyOnce() throws Exception {
		// A key read again after creation would come from this unreadable certificate.
		signGame(new Signature(new byte[] { 1, 2, 3 }));
		// If the key were read again, the envelope check in sendToHall would compare the key of
		// the three-byte signature and fail.
		sendToHall(request(new DiamondNumRequest()));
	}

	@Test
	public void tellsWhetherTheHallIsInstalledAndOpensIt() throws Exception {
		// Installs the hall together with a MAIN/LAUNCHER filter, so openQghApp can resolve an
		// activity to start.
		HallStandIn.install(game);
		assertTrue(api.isQghAppInstalled());
		assertTrue(api.openQghApp());
		Intent launch = shadowOf(game).getNextStartedActivity();
		// Only the launch Intent's package and action are checked, not which activity it names.
		assertEquals(HallStandIn.PACKAGE, launch.getComponent().getPackageName());
		assertEquals(Intent.ACTION_MAIN, launch.getAction());
	}

	@Test
	public void hallMissing() {
		// As on a device: starting the hall's missing receiver throws.
		shadowOf(game.getApplication()).checkActivities(true);
		// No hall is installed here, and every call reports failure instead of throwing; the final
		// assertNull shows no Intent was recorded as started.
		assertFalse(api.isQghAppInstalled());
		assertFalse(api.openQghApp());
		assertFalse(api.registerApp());
		api.unregisterApp();
		assertFalse(api.sendRequest(request(new GameLoginRequest())));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void hallVersionIsOne() {
		// The version is 1 even though this test installs no hall.
		assertEquals(1, api.getQghAppVersion());
	}

	@Test
	public void registerAndUnregister() throws Exception {
		assertTrue(api.registerApp());
		// Registration carries no qgh_protocol_class_path, so receive returns null and answer
		// replies nothing.
		Intent register = nextMessage();
		assertEquals(APP_ID, register.getStringExtra("messageAppID"));
		assertNull(HallStandIn.answer(register));

		// unregisterApp returns nothing, so its effect is read from the Intent it started.
		api.unregisterApp();
		Intent unregister = nextMessage();
		assertEquals(APP_ID, unregister.getStringExtra("messageAppID"));
		assertNull(HallStandIn.answer(unregister));
	}

	@Test
	public void login() throws Exception {
		GameLoginRequest login = request(new GameLoginRequest());
		login.loginType = Protocol.LoginType.WX;
		login.forceLoginRequest = 1;
		GameLoginRequest atHall = sendToHall(login);
		assertEquals(Protocol.LoginType.WX, atHall.loginType);
		assertEquals(1, atHall.forceLoginRequest);

		// T is inferred from the assignment, so a reply of the wrong type throws
		// ClassCastException here.
		GameLoginResponse reply = hallReply();
		assertEquals(0, reply.resultCode);
		assertEquals(Protocol.LoginType.WX, reply.loginType);
	}

	@Test
	public void loginTicket() throws Exception {
		LoginTicketRequest ticket = request(new LoginTicketRequest());
		ticket.ticketType = Protocol.TicketType.PC_HALL;
		ticket.loginType = Protocol.LoginType.QQ;
		ticket.forceLoginRequest = 1;
		LoginTicketRequest atHall = sendToHall(ticket);
		assertEquals(Protocol.TicketType.PC_HALL, atHall.ticketType);
		assertEquals(Protocol.LoginType.QQ, atHall.loginType);
		assertEquals(1, atHall.forceLoginRequest);

		LoginTicketResponse reply = hallReply();
		assertEquals(Protocol.LoginType.QQ, reply.loginType);
		// The hall builds loginResult as ticketType, a colon and appId, so one assertion shows
		// that both fields reached it.
		assertEquals(Protocol.TicketType.PC_HALL + ":" + APP_ID, reply.loginResult);
	}

	@Test
	public void pay() throws Exception {
		PayRequest pay = request(new PayRequest());
		pay.loginType = Protocol.LoginType.QQ;
		pay.payValue = 60;
		pay.isCanChange = true;
		pay.payType = 2;
		pay.offerId = "offer";
		pay.payItem = "item";
		pay.payInfo = "info";
		pay.reqTime = "20261217";
		pay.customMeta = "meta";
		pay.openId = "open";
		pay.openKey = "key";
		pay.payUrl = "http://pay";
		// Every field set above must come back unchanged from the Bundle written by the game.
		PayRequest atHall = sendToHall(pay);
		assertEquals(Protocol.LoginType.QQ, atHall.loginType);
		assertEquals(60, atHall.payValue);
		assertTrue(atHall.isCanChange);
		assertEquals(2, atHall.payType);
		assertEquals("offer", atHall.offerId);
		assertEquals("item", atHall.payItem);
		assertEquals("info", atHall.payInfo);
		assertEquals("20261217", atHall.reqTime);
		assertEquals("meta", atHall.customMeta);
		assertEquals("open", atHall.openId);
		assertEquals("key", atHall.openKey);
		assertEquals("http://pay", atHall.payUrl);

		PayResponse reply = hallReply();
		// The hall answers every pay as cancelled, with channel and provider state unknown.
		assertEquals(Protocol.Pay.PAYRESULT_CANCEL, reply.resultCode);
		assertEquals(Protocol.Pay.PAYSTATE_PAYCANCEL, reply.payState);
		assertEquals(Protocol.Pay.PAYCHANEL_UNKOWN, reply.payChannel);
		assertEquals(Protocol.Pay.PAYPROVIDESTATE_UNKOWN, reply.providerState);
	}

	@Test
	public void diamondBalance() throws Exception {
		sendToHall(request(new DiamondNumRequest()));
		DiamondNumResponse reply = hallReply();
		assertEquals(0, reply.resultCode);
		// The hall sends a new DiamondNumResponse without setting anything, so all three numbers
		// read 0.
		assertEquals(0, reply.balance);
		assertEquals(0, reply.gen_balance);
	}

	@Test
	public void share() throws Exception {
		ShareRequest share = request(new ShareRequest());
		share.gameId = 7;
		share.title = "title";
		share.summary = "summary";
		share.targetUrl = "http://target";
		share.iconUrl = "http://icon";
		share.localPicUrl = "/pic.png";
		share.localPicTip = "pic tip";
		share.editTextTip = "edit tip";
		ShareRequest atHall = sendToHall(share);
		assertEquals(7, atHall.gameId);
		assertEquals("title", atHall.title);
		assertEquals("summary", atHall.summary);
		assertEquals("http://target", atHall.targetUrl);
		assertEquals("http://icon", atHall.iconUrl);
		assertEquals("/pic.png", atHall.localPicUrl);
		assertEquals("pic tip", atHall.localPicTip);
		assertEquals("edit tip", atHall.editTextTip);

		ShareResponse reply = hallReply();
		assertEquals(0, reply.resultCode);
	}

	@Test
	public void report() throws Exception {
		ReportRequest report = request(new ReportRequest());
		report.eventId = Protocol.ReportEvent.GAME_START_SUCCESS;
		report.resultCode = 3;
		report.resultMsg = "started";
		ReportRequest atHall = sendToHall(report);
		assertEquals(Protocol.ReportEvent.GAME_START_SUCCESS, atHall.eventId);
		assertEquals(3, atHall.resultCode);
		assertEquals("started", atHall.resultMsg);
		// No reply comes back because answer has no branch for ReportRequest.
		assertNull(HallStandIn.answer(lastMessage));
	}

	@Test
	public void handleIntentRebuildsEveryResponseField() {
		// Builds the response Bundle directly, without the hall, so every field of
		// GameLoginResponse is checked through unserialize.
		GameLoginResponse sent = new GameLoginResponse();
		sent.resultCode = 5;
		sent.resultMsg = "msg";
		sent.loginType = Protocol.LoginType.QQ;
		sent.nick = "nick";
		sent.headUrl = "http://head";
		sent.account = "account";
		sent.st = "st";
		sent.stKey = "stKey";
		sent.exKey = "exKey";
		sent.launchType = 4;
		sent.launchParam = "param";
		Bundle extras = new Bundle();
		sent.serialize(extras);

		// The Intent names no package or component, so handleIntent decides from the extras alone.
		assertFalse(api.handleIntent(new Intent().putExtras(extras), handler));
		GameLoginResponse got = (GameLoginResponse) responses.get(0);
		assertEquals(5, got.resultCode);
		assertEquals("msg", got.resultMsg);
		assertEquals(Protocol.LoginType.QQ, got.loginType);
		assertEquals("nick", got.nick);
		assertEquals("http://head", got.headUrl);
		assertEquals("account", got.account);
		assertEquals("st", got.st);
		assertEquals("stKey", got.stKey);
		assertEquals("exKey", got.exKey);
		assertEquals(4, got.launchType);
		assertEquals("param", got.launchParam);
	}

	@Test
	public void handleIntentIgnoresWhatIsNoResponse() {
		assertFalse(api.handleIntent(new Intent(), handler));
		// An Intent carrying only messageAppID, like a registration message, is not taken as a
		// response.
		assertFalse(api.handleIntent(new Intent().putExtra("messageAppID", APP_ID), handler));
		Bundle request = new Bundle();
		// A serialized request is rejected as well, so handleIntent tells responses from requests
		// and does not accept just any protocol Bundle.
		request(new GameLoginRequest()).serialize(request);
		assertFalse(api.handleIntent(new Intent().putExtras(request), handler));
		assertTrue(responses.isEmpty());
	}

	@Test
	public void detachStopsAllMessages() {
		// After detach, register, unregister and send all start nothing, even though the hall's
		// absence is not checked here.
		api.detach();
		assertFalse(api.registerApp());
		api.unregisterApp();
		assertFalse(api.sendRequest(request(new GameLoginRequest())));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void sendResponseReturnsFalse() {
		// In this test sendResponse returns false and starts no message that the test reads.
		assertFalse(api.sendResponse(new ShareResponse()));
	}
}
