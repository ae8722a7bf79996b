package app.evidence

/** An HVP evidence date (a year, or an exact date) under the name the date picker action ([app.ui.DatePickerAction]) takes. */
typealias EvidenceValue = alnovik.PpaHvpEvidenceValue
