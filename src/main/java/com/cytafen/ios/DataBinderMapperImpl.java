/*
 * Chooses and builds the binding object for an inflated layout from its resource id, after
 * checking the root view's tag. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local index from 1 to 20. The switch in getDataBinder then compares the view's tag with the one
 * string accepted for that index and either constructs the matching binding or throws. getLayoutId
 * runs the other way, from tag string to layout id, and convertBrIdToString turns BR variable ids
 * back into names. All three tables are filled in static initializers, and collectDependencies
 * hands back one further mapper from the base adapters library.
 */
package com.cytafen.ios;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.databinding.ActivityProgramCyclesBindingImpl;
import com.cytafen.ios.databinding.ActivityProgramsBindingImpl;
import com.cytafen.ios.databinding.ActivityPspOrdersBindingImpl;
import com.cytafen.ios.databinding.ActivityPspSearchBindingImpl;
import com.cytafen.ios.databinding.ActivitySelectDoctorBindingImpl;
import com.cytafen.ios.databinding.ActivitySelectProgramPlanBindingImpl;
import com.cytafen.ios.databinding.ActivitySubscribeToProgramBindingImpl;
import com.cytafen.ios.databinding.CheckBenefitsDialogBindingImpl;
import com.cytafen.ios.databinding.FragmentProgramOrganizationsBindingImpl;
import com.cytafen.ios.databinding.ItemProgramBindingImpl;
import com.cytafen.ios.databinding.ItemProgramCycleBindingImpl;
import com.cytafen.ios.databinding.ItemProgramOrganizationBindingImpl;
import com.cytafen.ios.databinding.ItemPspBenefitBindingImpl;
import com.cytafen.ios.databinding.ItemPspDoseBindingImpl;
import com.cytafen.ios.databinding.ItemSearchDoctorBindingImpl;
import com.cytafen.ios.databinding.ItemSearchPharmacyBindingImpl;
import com.cytafen.ios.databinding.PendingRequestsDialogBindingImpl;
import com.cytafen.ios.databinding.PspTutorialDialogBindingImpl;
import com.cytafen.ios.databinding.SelectPlanDialogBindingImpl;
import com.cytafen.ios.databinding.VideoDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every answer from the four overridden lookups comes from the static
 * tables here and in the nested classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes for the twenty bindable layouts. The lookup table and the switch in
     * getDataBinder write the same numbers as literals, so renumbering one means changing the
     * others in step. Zero is left unused because SparseIntArray.get returns 0 for an id it does
     * not hold.
     */
    private static final int LAYOUT_ACTIVITYPROGRAMCYCLES = 1;
    private static final int LAYOUT_ACTIVITYPROGRAMS = 2;
    private static final int LAYOUT_ACTIVITYPSPORDERS = 3;
    private static final int LAYOUT_ACTIVITYPSPSEARCH = 4;
    private static final int LAYOUT_ACTIVITYSELECTDOCTOR = 5;
    private static final int LAYOUT_ACTIVITYSELECTPROGRAMPLAN = 6;
    private static final int LAYOUT_ACTIVITYSUBSCRIBETOPROGRAM = 7;
    private static final int LAYOUT_CHECKBENEFITSDIALOG = 8;
    private static final int LAYOUT_FRAGMENTPROGRAMORGANIZATIONS = 9;
    private static final int LAYOUT_ITEMPROGRAM = 10;
    private static final int LAYOUT_ITEMPROGRAMCYCLE = 11;
    private static final int LAYOUT_ITEMPROGRAMORGANIZATION = 12;
    private static final int LAYOUT_ITEMPSPBENEFIT = 13;
    private static final int LAYOUT_ITEMPSPDOSE = 14;
    private static final int LAYOUT_ITEMSEARCHDOCTOR = 15;
    private static final int LAYOUT_ITEMSEARCHPHARMACY = 16;
    private static final int LAYOUT_PENDINGREQUESTSDIALOG = 17;
    private static final int LAYOUT_PSPTUTORIALDIALOG = 18;
    private static final int LAYOUT_SELECTPLANDIALOG = 19;
    private static final int LAYOUT_VIDEODIALOG = 20;
    // Maps resource layout ids to the local LAYOUT_* indexes used in getDataBinder
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Pairs each layout resource id with its local index. A layout left out here gets 0 from
        // get, and getDataBinder then returns null for it. Adding a layout takes a new entry here,
        // a new case in the switch and a new tag in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_cycles, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_programs, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_psp_orders, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_psp_search, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_doctor, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_program_plan, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_to_program, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_benefits_dialog, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_organizations, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_cycle, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_organization, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psp_benefit, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psp_dose, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_doctor, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_pharmacy, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_requests_dialog, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psp_tutorial_dialog, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_plan_dialog, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog, 20);
    }

    /**
     * Turns a layout id plus its root view into a binding. Example: for R.layout.item_program the
     * table gives 10, case 10 accepts only the tag "layout/item_program_0" and returns a new
     * ItemProgramBindingImpl. Any other tag raises an IllegalArgumentException that names the
     * layout and quotes the tag it received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An id missing from the table comes back as 0, which the check below treats as a layout
        // this mapper does not handle.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view with an unknown layout
            // still gets null rather than an exception.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view has no tag cannot be matched to any case, so the
                // method fails here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. The constant string's equals is called
            // with the tag as argument, so a tag that is not a String never matches and ends in
            // the exception.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_program_cycles_0".equals(tag)) {
                        return new ActivityProgramCyclesBindingImpl(dataBindingComponent, view);
                    }
                    // Fails on a wrong tag instead of returning null, so a view tagged for another
                    // layout is never bound with the wrong binding class.
                    throw new IllegalArgumentException("The tag for activity_program_cycles is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_programs_0".equals(tag)) {
                        return new ActivityProgramsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_programs is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_psp_orders_0".equals(tag)) {
                        return new ActivityPspOrdersBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_psp_orders is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_psp_search_0".equals(tag)) {
                        return new ActivityPspSearchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_psp_search is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_select_doctor_0".equals(tag)) {
                        return new ActivitySelectDoctorBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_doctor is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_select_program_plan_0".equals(tag)) {
                        return new ActivitySelectProgramPlanBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_program_plan is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_subscribe_to_program_0".equals(tag)) {
                        return new ActivitySubscribeToProgramBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscribe_to_program is invalid. Received: " + tag);
                case 8:
                    if ("layout/check_benefits_dialog_0".equals(tag)) {
                        return new CheckBenefitsDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for check_benefits_dialog is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_program_organizations_0".equals(tag)) {
                        return new FragmentProgramOrganizationsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_organizations is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_program_0".equals(tag)) {
                        return new ItemProgramBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_program_cycle_0".equals(tag)) {
                        return new ItemProgramCycleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_program_cycle is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_program_organization_0".equals(tag)) {
                        return new ItemProgramOrganizationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_program_organization is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_psp_benefit_0".equals(tag)) {
                        return new ItemPspBenefitBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_psp_benefit is invalid. Received: " + tag);
                case 14:
                    if ("layout/item_psp_dose_0".equals(tag)) {
                        return new ItemPspDoseBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_psp_dose is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_search_doctor_0".equals(tag)) {
                        return new ItemSearchDoctorBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_doctor is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_search_pharmacy_0".equals(tag)) {
                        return new ItemSearchPharmacyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_pharmacy is invalid. Received: " + tag);
                case 17:
                    if ("layout/pending_requests_dialog_0".equals(tag)) {
                        return new PendingRequestsDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_requests_dialog is invalid. Received: " + tag);
                case 18:
                    if ("layout/psp_tutorial_dialog_0".equals(tag)) {
                        return new PspTutorialDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for psp_tutorial_dialog is invalid. Received: " + tag);
                case 19:
                    if ("layout/select_plan_dialog_0".equals(tag)) {
                        return new SelectPlanDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_plan_dialog is invalid. Received: " + tag);
                case 20:
                    if ("layout/video_dialog_0".equals(tag)) {
                        return new VideoDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only when the table gives 0, because every index the table can return, 1 to 20,
        // has a case that either returns or throws.
        return null;
    }

    /**
     * Never builds a binding for several root views. It returns null when views is null or empty,
     * when the layout is unknown, or when the first view carries a tag. It throws only for a known
     * layout whose first view has no tag, and it inspects nothing but views[0].
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The null and length checks come first so that reading views[0] can neither dereference
        // null nor index past an empty array.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Maps a tag string back to its layout resource id. For example "layout/video_dialog_0" gives
     * R.layout.video_dialog, while a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only for a non-null tag. A tag absent from the
        // map makes HashMap.get return null, which also leads to 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For example 7 gives "programName". An id outside 0 to 8 gives null, since
        // SparseArray.get returns null for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a new one-element list on every call, holding a new mapper instance, so no list or
     * mapper is shared between callers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the BR id to name table in its own nested class, which Java initializes only when
     * sKeys is first accessed. The keys and names mirror the constants in BR and must change
     * together with them.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(9);

        private InnerBrLookup() {
        }

        static {
            // The numbering is dense from 0 to 8, matching the capacity of 9 given above.
            sKeys.put(0, "_all");
            sKeys.put(1, "benefit");
            sKeys.put(2, "doctor");
            sKeys.put(3, "isAllClosed");
            sKeys.put(4, "isDoctor");
            sKeys.put(5, "pharmacy");
            sKeys.put(6, "program");
            sKeys.put(7, "programName");
            sKeys.put(8, "programOrganization");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId and initialized lazily in the same way as
     * InnerBrLookup. Each key must equal the tag string that the switch in getDataBinder accepts
     * for the same layout, or the two directions of the mapping disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(20);

        private InnerLayoutIdLookup() {
        }

        static {
            // Values are resource ids rather than the local indexes 1 to 20, so a result from
            // getLayoutId can be passed straight back to getDataBinder and through
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/activity_program_cycles_0", R.layout.activity_program_cycles);
            sKeys.put("layout/activity_programs_0", R.layout.activity_programs);
            sKeys.put("layout/activity_psp_orders_0", R.layout.activity_psp_orders);
            sKeys.put("layout/activity_psp_search_0", R.layout.activity_psp_search);
            sKeys.put("layout/activity_select_doctor_0", R.layout.activity_select_doctor);
            sKeys.put("layout/activity_select_program_plan_0", R.layout.activity_select_program_plan);
            sKeys.put("layout/activity_subscribe_to_program_0", R.layout.activity_subscribe_to_program);
            sKeys.put("layout/check_benefits_dialog_0", R.layout.check_benefits_dialog);
            sKeys.put("layout/fragment_program_organizations_0", R.layout.fragment_program_organizations);
            sKeys.put("layout/item_program_0", R.layout.item_program);
            sKeys.put("layout/item_program_cycle_0", R.layout.item_program_cycle);
            sKeys.put("layout/item_program_organization_0", R.layout.item_program_organization);
            sKeys.put("layout/item_psp_benefit_0", R.layout.item_psp_benefit);
            sKeys.put("layout/item_psp_dose_0", R.layout.item_psp_dose);
            sKeys.put("layout/item_search_doctor_0", R.layout.item_search_doctor);
            sKeys.put("layout/item_search_pharmacy_0", R.layout.item_search_pharmacy);
            sKeys.put("layout/pending_requests_dialog_0", R.layout.pending_requests_dialog);
            sKeys.put("layout/psp_tutorial_dialog_0", R.layout.psp_tutorial_dialog);
            sKeys.put("layout/select_plan_dialog_0", R.layout.select_plan_dialog);
            sKeys.put("layout/video_dialog_0", R.layout.video_dialog);
        }
    }
}
