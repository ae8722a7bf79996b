/*
 * Groups four lists of registration choices, and each list defaults to empty.
 */
package com.veltavio.zopservis.data

/**
 * authorizationProfiles holds RegistrationAuthorizationOptionDto, while the other three lists hold
 * RegistrationOptionDto.
 */
data class MobileRegistrationOptionsDto(
    val registrationTypes: List<RegistrationOptionDto> = emptyList(),
    val authorizedEntities: List<RegistrationOptionDto> = emptyList(),
    val authorizationProfiles: List<RegistrationAuthorizationOptionDto> = emptyList(),
    val accessReasons: List<RegistrationOptionDto> = emptyList()
)
