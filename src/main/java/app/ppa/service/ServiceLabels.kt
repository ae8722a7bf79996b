package app.ppa.service

/** The labels of the workshop's text fields, under the names the fields are given them by. */
object ServiceLabels {
    val serialNumberLabel = FieldInputLambda.serialNumberField
    val faultDescription = FieldInputLambda.descriptionField
}
