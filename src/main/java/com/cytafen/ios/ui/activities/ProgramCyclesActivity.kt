/*
 * Lists the patient's cycles of one program, which arrive as PatientProgram parcels, and routes
 * the taps from ProgramCyclesAdapter and from the buttons. The Program from the intent is kept for
 * its name and benefits, and it is forwarded when a new cycle is started through
 * SelectDoctorActivity. isFromSubscribe changes what back does.
 */
package com.cytafen.ios.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.componets.CheckBenefitsDialog
import com.cytafen.ios.componets.PendingRequestsDialog
import com.cytafen.ios.databinding.ActivityProgramCyclesBinding
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.ui.adapters.ProgramCyclesAdapter

/**
 * A patient's cycles of one program. The current cycle opens its doses (PspOrdersActivity), unless
 * a request for a dose is still pending; when every cycle is closed a new one starts with the
 * doctor's choice again.
 */
class ProgramCyclesActivity : SuperActivity(), ProgramCyclesAdapter.ProgramCyclesCallBack,
    CheckBenefitsDialog.CheckBenefitsDialogInterface, View.OnClickListener {

    private lateinit var binding: ActivityProgramCyclesBinding
    /**
     * Created at construction with this activity as its callback, so it exists before onCreate
     * attaches it to the list.
     */
    private val programCyclesAdapter = ProgramCyclesAdapter(this)
    private var program: Program? = null
    private var isFromSubscribe = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_cycles)
        program = intent.getParcelableExtra("program")
        // Defaults to false, so an ordinary launch keeps the normal back behavior.
        isFromSubscribe = intent.getBooleanExtra("is_from_subscribe_to_program", false)
        val patientPrograms = intent.getParcelableArrayListExtra<PatientProgram>("patient_program")

        binding.programName = program?.name
        // Bound once from the intent and never recomputed from the cycles list.
        binding.isAllClosed = intent.getBooleanExtra("allClosed", false)
        binding.executePendingBindings()

        binding.recyclerViewPrograms.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewPrograms.adapter = programCyclesAdapter
        // A missing list leaves the adapter empty instead of failing.
        patientPrograms?.let { programCyclesAdapter.addData(it) }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.checkBenefitsBtn.setOnClickListener(this)
        binding.btnAddCycle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.check_benefits_btn -> {
                val dialog = CheckBenefitsDialog(this, R.style.UploadPrescriptionDialogStyle, this)
                // With no program or no benefits the dialog still opens, just without any benefits
                // added.
                program?.benefits?.let { dialog.addBenefits(it) }
                dialog.show()
            }
            R.id.btn_add_cycle -> {
                val selectDoctor = Intent(this, SelectDoctorActivity::class.java)
                // Forwards the same Program that was received, so the doctor choice starts from
                // it.
                selectDoctor.putExtra("program", program)
                startActivity(selectDoctor)
            }
        }
    }

    override fun onCycleClick(patientProgram: PatientProgram) {
        // Any non-null pendingStep blocks opening the cycle and shows the pending-requests dialog
        // instead.
        if (patientProgram.pendingStep != null) {
            PendingRequestsDialog(this, R.style.UploadPrescriptionDialogStyle).show()
            return
        }
        val doses = Intent(this, PspOrdersActivity::class.java)
        doses.putExtra("name", program?.name)
        doses.putExtra("patient_program", patientProgram)
        startActivity(doses)
    }

    override fun onContactSupport() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    /** Right after subscribing, back leads home rather than into the finished subscription. */
    override fun onBackPressed() {
        if (isFromSubscribe) {
            val home = Intent(this, HomeActivity::class.java)
            // Clearing the task removes this screen and everything under it, so home becomes the
            // only screen.
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(home)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
