/*
 * These Robolectric tests cover patient support programs: the organisations tab, an organisation's
 * programs, checking a doctor's code, choosing a plan, subscribing, and ordering a cycle's doses.
 * Each test logs in and fetches an organisation from the backend to start ProgramsActivity the way
 * the organisations list would. It then walks from screen to screen with StartTest.nextStarted and
 * open, and hands search results back with receiveResult. subscribe and deliverDoses create server
 * state directly, the pharmacy steps with a null token. The static block and @Before set up the
 * backend the same way as the other job tests.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytafen.ios.componets.CheckBenefitsDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.PSPTutorialDialog;
import com.cytafen.ios.componets.PendingRequestsDialog;
import com.cytafen.ios.componets.SignInDialog;
import com.cytafen.ios.componets.VideoDialog;
import com.cytafen.ios.database.CartRoomDatabase;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.programs.PlanDoseItem;
import com.cytafen.ios.models.programs.ProgramOrganization;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.activities.PSPSearchActivity;
import com.cytafen.ios.ui.activities.ProgramCyclesActivity;
import com.cytafen.ios.ui.activities.ProgramsActivity;
import com.cytafen.ios.ui.activities.PspOrdersActivity;
import com.cytafen.ios.ui.activities.SelectDoctorActivity;
import com.cytafen.ios.ui.activities.SelectProgramPlanActivity;
import com.cytafen.ios.ui.activities.SendRequestActivity;
import com.cytafen.ios.ui.activities.ShippingInfoActivity;
import com.cytafen.ios.ui.activities.SubscribeToProgramActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Jobs 35-37: patient support programs, subscribing to one, and ordering a cycle's doses. */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {
    static {
        // Runs once at class load, before any test or helper calls the backend.
        TestBackend.url();
    }

    /**
     * Resets state before each test, so every test subscribes and orders from its own new user.
     */
    @org.junit.Before
    public void freshProcess() throws Exception {
        TestBackend.freshProcess();
    }

    /** A logged-in customer: the session a login stores, then the profile as the app fetches it. */
    static JSONObject login() throws Exception {
        // Returns the user JSON, whose auth_token and id the helpers below use for direct backend
        // calls.
        JSONObject user = TestBackend.newUser(true);
        StartTest.storeSession(user);
        OrderingJobsTest.refreshProfile(user);
        return user;
    }

    /** Home with location allowed, so its delayed location request starts no permission screen. */
    static HomeActivity home() {
        // Granting location before Home opens keeps its delayed location request from starting a
        // screen, which would otherwise be what nextStarted(home) returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // any dialogs it shows on opening exist on return.
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target first, so reaching the wrong screen fails here with both
        // class names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(RecyclerView list, int count, int position) {
        // Delegates to OrderingJobsTest so both job suites wait for and read rows in the same way.
        return OrderingJobsTest.row(list, count, position);
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Shares OrderingJobsTest's dialog lookup. The tests treat null as "not shown".
        return OrderingJobsTest.shown(type);
    }

    static ProgramOrganization organisation(String id) throws Exception {
        // Uses the session's current token. programsNeedAValidSession therefore calls this before
        // it expires the token.
        JSONArray organisations = TestBackend.call("GET", "/program_organizations",
                SessionManager.getInstance().getKeyAuthToken(), null).getJSONArray("programs");
        for (int i = 0; i < organisations.length(); i++) {
            // Searches the list by id and builds the model from that entry's JSON text. An id that
            // is not listed fails the test with an AssertionError naming it.
            if (organisations.getJSONObject(i).getString("id").equals(id)) {
                return ProgramOrganization.Companion.create(organisations.getJSONObject(i).toString());
            }
        }
        throw new AssertionError("no organisation " + id);
    }

    /** ProgramsActivity as the organisations list opens it. */
    static ProgramsActivity programsOf(ProgramOrganization organisation) {
        return open(ProgramsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProgramsActivity.class)
                .putExtra("program_organization", organisation));
    }

    /** The search screen `from` just started: picks a row and hands its result back as Android does. */
    static void pickInSearch(Activity from, int count, int position) {
        // Opens the search screen the last click started. count is the number of rows the list
        // must show before the row at position is clicked.
        Intent search = StartTest.nextStarted(from);
        PSPSearchActivity screen = open(PSPSearchActivity.class, search);
        row(screen.findViewById(R.id.recyclerView), count, position).performClick();
        // Choosing a row finishes the search screen at once. Its result is then passed back by
        // hand, because Robolectric does not deliver it to the caller.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Subscribes as another screen would: the doctor's code, then the cycle with the patient's data. */
    static JSONObject subscribe(JSONObject user, String planId) throws Exception {
        // Validates doctor "1"'s code first and then subscribes with the same doctor and pharmacy
        // "1". The tests pass plan "11", the id the discounted-plan button sends, or "12".
        String token = user.getString("auth_token");
        TestBackend.call("POST", "/doctors/validate_code", token,
                new JSONObject().put("doctor_id", "1").put("doctor_code", "AB123").put("locale", "en"));
        return TestBackend.call("POST", "/patient_programs", token, new JSONObject().put("program_id", "1")
                .put("plan_id", planId).put("doctor_id", "1").put("pharmacy_id", "1").put("patient_ID", "29001011234567")
                .put("name", "Patient One").put("phone_number", "01012345678")).getJSONObject("patient_program");
    }

    static JSONObject cycle(JSONObject user) throws Exception {
        // Returns whichever patient program for program 1 the backend lists first. The
        // re-subscribe test expects that entry to be the new open cycle.
        return TestBackend.call("GET", "/patient_programs?program_id=1", user.getString("auth_token"), null)
                .getJSONArray("patient_programs").getJSONObject(0);
    }

    // ---------------------------------------------------------------- job 35

    @Test
    public void programsTabListsOrganisationsAndOpensTheirPrograms() throws Exception {
        login();
        HomeActivity home = home();

        // Home shows the programs tutorial on opening. Next then Done closes it and saves that it
        // was seen.
        PSPTutorialDialog tutorial = shown(PSPTutorialDialog.class);
        assertNotNull(tutorial);
        tutorial.findViewById(R.id.next_btn).performClick();
        tutorial.findViewById(R.id.done_btn).performClick();
        assertFalse(tutorial.isShowing());
        assertTrue(SessionManager.getInstance().getTutorialPSPIsSeen());

        home.findViewById(R.id.programs).performClick();
        // The programs tab moves the pager to page 3.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        View fragment = home.programOrganizationsFragment.getView();
        // The organisations list is expected to have 2 rows, with the play-video button visible.
        View first = row(fragment.findViewById(R.id.recyclerView_programs), 2, 0);
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.playVideo_btn).getVisibility());
        first.performClick();

        // The clicked organisation goes to ProgramsActivity as a Parcelable extra named
        // program_organization.
        Intent next = StartTest.nextStarted(home);
        assertEquals("Heart Care Foundation",
                ((ProgramOrganization) next.getParcelableExtra("program_organization")).getName());
        ProgramsActivity programs = open(ProgramsActivity.class, next);
        View program = row(programs.findViewById(R.id.recyclerView_programs), 1, 0);
        assertEquals("Cardio plus", ((TextView) program.findViewById(R.id.tv_program_name)).getText().toString());

        // The programs screen has its own video button, which opens the video dialog.
        programs.findViewById(R.id.playVideo_btn).performClick();
        VideoDialog video = shown(VideoDialog.class);
        assertNotNull(video);
    }

    @Test
    public void programsNeedAValidSession() throws Exception {
        // There is no login here, so pressing the programs tab shows the sign-in dialog, found by
        // its tag, and the pager stays on page 0.
        HomeActivity home = home();
        home.findViewById(R.id.programs).performClick();
        TestBackend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(SignInDialog.SIGN_IN_DIALOG_TAG) != null);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());

        JSONObject user = login();
        // The organisation is fetched while the token is still valid, because the next line
        // expires it.
        ProgramOrganization heart = organisation("1");
        StartTest.storeSession(user.put("auth_token", "expired"));
        ProgramsActivity programs = programsOf(heart);
        // Opening programs with an expired token starts LoginActivity and clears the session.
        assertEquals(LoginActivity.class.getName(), StartTest.nextStarted(programs).getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    // ---------------------------------------------------------------- job 36

    @Test
    public void subscribingTakesDoctorCodePlanPatientAndPharmacy() throws Exception {
        JSONObject user = login();
        ProgramsActivity programs = programsOf(organisation("1"));
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();

        SelectDoctorActivity selectDoctor = open(SelectDoctorActivity.class, StartTest.nextStarted(programs));
        // Verify stays disabled until a doctor is chosen and a code is entered.
        assertFalse(selectDoctor.findViewById(R.id.verify_btn).isEnabled());
        selectDoctor.findViewById(R.id.choose_doctor_tv).performClick();
        // The doctor search lists 3 doctors; row 0 is the one whose code is "AB123".
        pickInSearch(selectDoctor, 3, 0);
        assertEquals("Dr. Samir Adel", ((TextView) selectDoctor.findViewById(R.id.choose_doctor_tv)).getText().toString());

        ((EditText) selectDoctor.findViewById(R.id.doctor_code_tv)).setText("AB123");
        assertTrue(selectDoctor.findViewById(R.id.verify_btn).isEnabled());
        selectDoctor.findViewById(R.id.verify_btn).performClick();

        SelectProgramPlanActivity plan = open(SelectProgramPlanActivity.class, StartTest.nextStarted(selectDoctor));
        // The discounted-plan button sends plan_id "11" to the subscribe screen.
        plan.findViewById(R.id.discount_dose_btn).performClick();
        Intent subscribeIntent = StartTest.nextStarted(plan);
        assertEquals("11", subscribeIntent.getStringExtra("plan_id"));

        SubscribeToProgramActivity subscribe = open(SubscribeToProgramActivity.class, subscribeIntent);
        // The name field is filled from the logged-in user's username.
        assertEquals(user.getString("username"), ((EditText) subscribe.findViewById(R.id.et_name)).getText().toString());
        ((EditText) subscribe.findViewById(R.id.national_id_et)).setText("29001011234567");
        subscribe.findViewById(R.id.choose_pharmacy_tv).performClick();
        pickInSearch(subscribe, 2, 0);
        // Answers are held while the block runs, so the loading dialog can be seen while the
        // subscription is still pending.
        TestBackend.whileAnswersWait(() -> {
            subscribe.findViewById(R.id.subscribe_btn).performClick();
            assertNotNull(shown(LoadingDialog.class));
        });

        Intent cycles = StartTest.nextStarted(subscribe);
        // The cycles screen is told it was opened from a subscription; its back press then goes to
        // Home.
        assertTrue(cycles.getBooleanExtra("is_from_subscribe_to_program", false));
        // Subscribing stores the patient's program profile in the session, named after the user.
        assertEquals(user.getString("username"), SessionManager.getInstance().getUserGson().programProfile.getName());
        JSONObject cycle = cycle(user);
        // On the server, the cycle keeps the verified code and the discounted plan.
        assertEquals("AB123", cycle.getString("doctor_code"));
        assertEquals("discounted", cycle.getJSONObject("plan").getString("type"));

        ProgramCyclesActivity cyclesScreen = open(ProgramCyclesActivity.class, cycles);
        assertEquals(1, ((RecyclerView) cyclesScreen.findViewById(R.id.recyclerView_programs)).getAdapter().getItemCount());
        cyclesScreen.onBackPressed();
        Intent home = shadowOf(cyclesScreen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void wrongDoctorCodeAndInvalidPatientDataStopTheSubscription() throws Exception {
        login();
        ProgramsActivity programs = programsOf(organisation("1"));
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        SelectDoctorActivity selectDoctor = open(SelectDoctorActivity.class, StartTest.nextStarted(programs));
        selectDoctor.findViewById(R.id.choose_doctor_tv).performClick();
        // Picks the second doctor, for whom "AB123" is not the right code.
        pickInSearch(selectDoctor, 3, 1);

        ((EditText) selectDoctor.findViewById(R.id.doctor_code_tv)).setText("1234");
        assertFalse(selectDoctor.findViewById(R.id.verify_btn).isEnabled());
        ((EditText) selectDoctor.findViewById(R.id.doctor_code_tv)).setText("AB123");
        // The server rejects "AB123" for this doctor. The error dialog appears, verify is disabled
        // again and no screen starts.
        selectDoctor.findViewById(R.id.verify_btn).performClick();
        ErrorDialog[] error = new ErrorDialog[1];
        TestBackend.waitUntil(() -> (error[0] = shown(ErrorDialog.class)) != null);
        assertEquals("The doctor code is not correct", error[0].errorMessageTextView.getText().toString());
        assertFalse(selectDoctor.findViewById(R.id.verify_btn).isEnabled());
        assertNull(shadowOf(selectDoctor).getNextStartedActivity());

        ((EditText) selectDoctor.findViewById(R.id.doctor_code_tv)).setText("CD456");
        selectDoctor.findViewById(R.id.verify_btn).performClick();
        SelectProgramPlanActivity plan = open(SelectProgramPlanActivity.class, StartTest.nextStarted(selectDoctor));
        plan.findViewById(R.id.free_dose_btn).performClick();
        SubscribeToProgramActivity subscribe = open(SubscribeToProgramActivity.class, StartTest.nextStarted(plan));
        ((EditText) subscribe.findViewById(R.id.national_id_et)).setText("2900101123");
        subscribe.findViewById(R.id.subscribe_btn).performClick();
        assertEquals(R.drawable.curved_white_four_12_red_stroke,
                shadowOf(subscribe.findViewById(R.id.national_id_et).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.curved_white_four_12_red_stroke,
                shadowOf(subscribe.findViewById(R.id.choose_pharmacy_tv).getBackground()).getCreatedFromResId());
        assertNull(shadowOf(subscribe).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- job 37

    @Test
    public void joinedProgramOpensItsCycleAndOrdersTheNextDose() throws Exception {
        JSONObject user = login();
        // Subscribes on the server to plan "11" and adds an address with coordinates, so the
        // shipping screen has an address to offer.
        subscribe(user, "11");
        TestBackend.call("POST", "/users/" + user.getString("id") + "/addresses", user.getString("auth_token"),
                new JSONObject().put("title", "Home").put("details", "12 Nile St").put("lat", "30.0444").put("long", "31.2357"));
        ProgramsActivity programs = programsOf(organisation("1"));
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();

        Intent cyclesIntent = StartTest.nextStarted(programs);
        // allClosed is false while the cycle is open, so the cycles screen hides the add-cycle
        // button.
        assertFalse(cyclesIntent.getBooleanExtra("allClosed", true));
        ProgramCyclesActivity cycles = open(ProgramCyclesActivity.class, cyclesIntent);
        assertEquals(View.GONE, cycles.findViewById(R.id.btn_add_cycle).getVisibility());
        cycles.findViewById(R.id.check_benefits_btn).performClick();
        CheckBenefitsDialog benefits = shown(CheckBenefitsDialog.class);
        // The benefits dialog lists 1 entry for this plan.
        assertEquals(1, ((RecyclerView) benefits.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        benefits.findViewById(R.id.btn_close).performClick();
        row(cycles.findViewById(R.id.recyclerView_programs), 1, 0).performClick();

        // the dose screen builds its cart view before it is attached: it relies on the cart database
        // that Home opened before the programs tab led here
        CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        PspOrdersActivity doses = open(PspOrdersActivity.class, StartTest.nextStarted(cycles));
        RecyclerView doseList = doses.findViewById(R.id.recyclerView_doses);
        // Doses are added in order: row 1's add button stays disabled until row 0 has been added,
        // and after that the quantity reads 1.
        assertFalse(row(doseList, 3, 1).findViewById(R.id.btn_add).isEnabled());
        row(doseList, 3, 0).findViewById(R.id.btn_add).performClick();
        assertEquals("1", ((TextView) doses.findViewById(R.id.tv_quantity)).getText().toString());
        assertTrue(row(doseList, 3, 1).findViewById(R.id.btn_add).isEnabled());
        doses.findViewById(R.id.btn_next).performClick();

        Intent shippingIntent = StartTest.nextStarted(doses);
        // Only the one added dose goes to shipping, in the dose_items list.
        ArrayList<PlanDoseItem> chosen = shippingIntent.getParcelableArrayListExtra("dose_items");
        assertEquals(1, chosen.size());
        ShippingInfoActivity shipping = open(ShippingInfoActivity.class, shippingIntent);
        // The shipping screen loads before its next button is used, so the test waits for its
        // loading dialog to close.
        TestBackend.waitUntil(() -> !shipping.loadingDialog.isShowing());
        shipping.findViewById(R.id.next_btn).performClick();

        SendRequestActivity send = open(SendRequestActivity.class, StartTest.nextStarted(shipping));
        RecyclerView review = send.findViewById(R.id.recyclerView);
        // The review list fills asynchronously. The get-offers button is on its last row, so count
        // is last + 1.
        TestBackend.waitUntil(() -> review.getAdapter().getItemCount() > 0);
        int last = review.getAdapter().getItemCount() - 1;
        row(review, last + 1, last).findViewById(R.id.btn_get_offers).performClick();

        Intent offers = StartTest.nextStarted(send);
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        assertTrue(offers.getBooleanExtra("is_program", false));
        // Sending the request marks the program request and moves the cycle's pending_step to 1 on
        // the server.
        assertEquals(1, cycle(user).getInt("pending_step"));

        // Reuses the same ProgramsActivity to reopen the cycles screen with the pending request.
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        ProgramCyclesActivity pending = open(ProgramCyclesActivity.class, StartTest.nextStarted(programs));
        row(pending.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        // A cycle with a pending request shows the pending-requests dialog and starts no dose
        // screen.
        assertNotNull(shown(PendingRequestsDialog.class));
        assertNull(shadowOf(pending).getNextStartedActivity());
    }

    /** The cycle's doses up to this step requested, offered, ordered and delivered by the pharmacy. */
    static void deliverDoses(JSONObject user, JSONObject cycle, int step, String patchNumber) throws Exception {
        // Creates every backend object this flow needs in turn, each id feeding the next call. The
        // address has no coordinates because only its id is used.
        String token = user.getString("auth_token");
        JSONObject address = TestBackend.call("POST", "/users/" + user.getString("id") + "/addresses", token,
                new JSONObject().put("title", "Home").put("details", "12 Nile St")).getJSONObject("address");
        // A program request for the given patient program and step. Later tests show step 1 on
        // plan "11" leaves the cycle open, while step 2 on plan "12" closes it.
        String request = TestBackend.call("POST", "/requests", token, new JSONObject().put("address_id", address.getString("id"))
                .put("pickup", false).put("auto_accept", false).put("pharmacy_id", "1").put("program", true)
                .put("general_notes", "").put("patient_program_id", cycle.getString("id")).put("pending_step", step))
                .getJSONObject("request").getString("id");
        // The pharmacy offers with no item list, so the offer covers the whole request.
        String offer = TestBackend.call("POST", "/pharmacy/requests/" + request + "/offers", null,
                new JSONObject().put("pharmacy_id", "1")).getJSONObject("offer").getString("id");
        String order = TestBackend.call("POST", "/orders", token, new JSONObject().put("offer_id", offer))
                .getJSONObject("order").getString("id");
        // With patchNumber null, JSONObject.put removes the key, so no patch_number is sent.
        TestBackend.call("PUT", "/pharmacy/orders/" + order + "/status", null,
                new JSONObject().put("status", "delivered").put("patch_number", patchNumber));
    }

    @Test
    public void deliveredDoseShowsItsPatchNumber() throws Exception {
        JSONObject user = login();
        // Delivers step 1 with patch "PX-7", which the first dose row must then show.
        deliverDoses(user, subscribe(user, "11"), 1, "PX-7");
        ProgramsActivity programs = programsOf(organisation("1"));
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        ProgramCyclesActivity cycles = open(ProgramCyclesActivity.class, StartTest.nextStarted(programs));
        row(cycles.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        // Opens the cart database here for the same reason given before the dose screen in job 37.
        CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        PspOrdersActivity doses = open(PspOrdersActivity.class, StartTest.nextStarted(cycles));
        View delivered = row(doses.findViewById(R.id.recyclerView_doses), 3, 0);
        assertEquals("Patch No. PX-7", ((TextView) delivered.findViewById(R.id.patch_number_tv)).getText().toString());
    }

    @Test
    public void whenEveryCycleIsClosedANewCycleStartsWithTheDoctor() throws Exception {
        JSONObject user = login();
        JSONObject cycle = subscribe(user, "12");
        deliverDoses(user, cycle, 2, null);
        // Delivering step 2 on plan "12" closes the cycle on the server.
        assertTrue(cycle(user).getBoolean("closed"));

        ProgramsActivity programs = programsOf(organisation("1"));
        row(programs.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        Intent cyclesIntent = StartTest.nextStarted(programs);
        // With every cycle closed, allClosed is true. A closed cycle's row then opens nothing, and
        // the add-cycle button is shown.
        assertTrue(cyclesIntent.getBooleanExtra("allClosed", false));
        ProgramCyclesActivity cycles = open(ProgramCyclesActivity.class, cyclesIntent);
        row(cycles.findViewById(R.id.recyclerView_programs), 1, 0).performClick();
        assertNull(shadowOf(cycles).getNextStartedActivity());
        assertEquals(View.VISIBLE, cycles.findViewById(R.id.btn_add_cycle).getVisibility());
        cycles.findViewById(R.id.btn_add_cycle).performClick();

        // The new cycle is registered under the stored patient profile, whose fields are locked.
        OrderingJobsTest.refreshProfile(user);
        SelectDoctorActivity selectDoctor = open(SelectDoctorActivity.class, StartTest.nextStarted(cycles));
        selectDoctor.findViewById(R.id.choose_doctor_tv).performClick();
        pickInSearch(selectDoctor, 3, 0);
        ((EditText) selectDoctor.findViewById(R.id.doctor_code_tv)).setText("AB123");
        selectDoctor.findViewById(R.id.verify_btn).performClick();
        SelectProgramPlanActivity plan = open(SelectProgramPlanActivity.class, StartTest.nextStarted(selectDoctor));
        plan.findViewById(R.id.free_dose_btn).performClick();
        SubscribeToProgramActivity subscribe = open(SubscribeToProgramActivity.class, StartTest.nextStarted(plan));
        EditText name = subscribe.findViewById(R.id.et_name);
        // The subscribe screen fills the name from the stored program profile, so it reads the
        // subscribe() name, not the username, and the field is disabled.
        assertEquals("Patient One", name.getText().toString());
        assertFalse(name.isEnabled());
        subscribe.findViewById(R.id.choose_pharmacy_tv).performClick();
        // Picks the second pharmacy, which the server stores as pharmacy_id "3".
        pickInSearch(subscribe, 2, 1);
        subscribe.findViewById(R.id.subscribe_btn).performClick();
        assertEquals(ProgramCyclesActivity.class.getName(), StartTest.nextStarted(subscribe).getComponent().getClassName());
        JSONObject second = cycle(user);
        assertFalse(second.getBoolean("closed"));
        // The new cycle is open and shares the first cycle's program_profile_id, so it sits under
        // the same patient profile.
        assertEquals(cycle.getString("program_profile_id"), second.getString("program_profile_id"));
        assertEquals("3", second.getString("pharmacy_id"));
    }
}
