/*
 * Renaming a constant changes the name it is parcelled under.
 */
package com.cytafen.ios.models.programs

/**
 * State of a dose row in the PSP orders list; PlanDoseItem parcels it by name.
 */
enum class DoseType {
    New, Old, AbleToSelect, Selected
}
