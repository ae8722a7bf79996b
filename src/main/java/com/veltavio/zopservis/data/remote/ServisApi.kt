/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend. Each suspend method maps
 * to one endpoint, and Retrofit builds the request from the annotations and decodes the reply into
 * the declared type. Every path starts with "/", so Retrofit resolves it against the host of the
 * base URL and drops any path segment the base URL carries. Methods that return a plain DTO throw
 * on a non-2xx status. connectionCheck and activePpaServiceEvidence instead return Response, so
 * callers inspect the status and body themselves. A query argument passed as null is left out of
 * the URL.
 */
package com.veltavio.zopservis.data.remote

import com.veltavio.zopservis.data.ActiveKontrolisanjaResponse
import com.veltavio.zopservis.data.BulkUpdateOpremaTechnicalDataResponse
import com.veltavio.zopservis.data.FinishResponse
import com.veltavio.zopservis.data.MobileConnectionStatusDto
import com.veltavio.zopservis.data.MobileLoginRequestDto
import com.veltavio.zopservis.data.MobileLoginResponseDto
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.MobileRegistrationRequestDto
import com.veltavio.zopservis.data.MobileRegistrationResponseDto
import com.veltavio.zopservis.data.ObrazacUpsertResponse
import com.veltavio.zopservis.data.PasswordChangeRequestDto
import com.veltavio.zopservis.data.PasswordChangeResponseDto
import com.veltavio.zopservis.data.PlatformMeDto
import com.veltavio.zopservis.data.PpaCelinaResolveRequest
import com.veltavio.zopservis.data.PpaCelinaResolveResponse
import com.veltavio.zopservis.data.QrFieldEventRequest
import com.veltavio.zopservis.data.QrFieldEventResponse
import com.veltavio.zopservis.data.QrLinkCorrectionRequest
import com.veltavio.zopservis.data.QrLinkCorrectionResponse
import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.QrLinkResponse
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import com.veltavio.zopservis.data.QrResolveGpsRequest
import com.veltavio.zopservis.data.QrResolveGpsResponse
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.ServisGpsEventResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisMobileImportSyncResponse
import com.veltavio.zopservis.data.ServisMobileOfflineCatalogResponse
import com.veltavio.zopservis.data.ServisReferencesResponse
import com.veltavio.zopservis.data.ServisSyncReceiptDto
import com.veltavio.zopservis.data.ServisTestResetEventDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.StartPpaCelinaServisRequest
import com.veltavio.zopservis.data.StartPpaCelinaServisResponse
import com.veltavio.zopservis.data.UpdateOpremaTechnicalDataRequest
import com.veltavio.zopservis.data.UpsertHidrantCekListaRequest
import com.veltavio.zopservis.data.UpsertHidrantMrezaOpisRequest
import com.veltavio.zopservis.data.UpsertHidrantStavkaRequest
import com.veltavio.zopservis.data.UpsertPpaCekListaRequest
import com.veltavio.zopservis.data.UpsertPpaStavkaRequest
import com.veltavio.zopservis.data.UrgentInspectionDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.service.PpaHvpDispatchRequest
import com.veltavio.zopservis.data.service.PpaServiceEvidenceDto
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest
import com.veltavio.zopservis.data.service.PpaSparePartDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The implementation is generated at runtime by Retrofit.create. The Kotlin default values below
 * only fill in arguments the caller omits; the generated code sends whatever values arrive.
 */
interface ServisApi {
    @GET("/api/v1/platform/me")
    suspend fun me(): PlatformMeDto

    /**
     * Wrapped in Response so an error status does not throw. The caller reads code() and gets a
     * body that may be null.
     */
    @GET("/api/mobile/connection-check")
    suspend fun connectionCheck(): Response<MobileConnectionStatusDto>

    /**
     * A non-2xx reply throws an HttpException from this suspend call instead of returning a DTO,
     * so login failures surface as exceptions.
     */
    @POST("/api/mobile/login")
    suspend fun login(@Body request: MobileLoginRequestDto): MobileLoginResponseDto

    @GET("/api/mobile/registration/options")
    suspend fun registrationOptions(): MobileRegistrationOptionsDto

    @POST("/api/mobile/register")
    suspend fun register(@Body request: MobileRegistrationRequestDto): MobileRegistrationResponseDto

    @PUT("/api/v1/servis/user-accounts/me/password")
    suspend fun changeOwnPassword(@Body request: PasswordChangeRequestDto): PasswordChangeResponseDto

    /**
     * q is always sent, and so is onlyWithoutQr, which is false by default. A call with only q =
     * "abc" produces ?q=abc&limit=20&onlyWithoutQr=false, because the four null location filters
     * are omitted.
     */
    @GET("/api/servis-mobile/pilot/oprema/search")
    suspend fun searchOprema(
        @Query("q") q: String,
        @Query("limit") limit: Int = 20,
        @Query("celinaNaziv") celinaNaziv: String? = null,
        @Query("pogonNaziv") pogonNaziv: String? = null,
        @Query("objekatNaziv") objekatNaziv: String? = null,
        @Query("lokacija") lokacija: String? = null,
        @Query("onlyWithoutQr") onlyWithoutQr: Boolean = false,
    ): List<ServisMobileCardDto>

    @GET("/api/servis-mobile/pilot/oprema/{id}")
    suspend fun opremaCard(@Path("id") id: String): ServisMobileCardDto

    /**
     * Response lets the caller handle a non-2xx status or an empty body without an exception.
     * body() must be null-checked before use.
     */
    @GET("/api/servis-mobile/pilot/ppa-servisiranje/oprema/{id}/active")
    suspend fun activePpaServiceEvidence(@Path("id") id: String): Response<PpaServiceEvidenceDto>

    /**
     * With no arguments this sends only limit=5000, because both filters default to null and are
     * dropped.
     */
    @GET("/api/servis-mobile/pilot/ppa-servisiranje/rezervni-delovi")
    suspend fun ppaSpareParts(
        @Query("tipAparata") tipAparata: String? = null,
        @Query("proizvodjac") proizvodjac: String? = null,
        @Query("limit") limit: Int = 5000,
    ): List<PpaSparePartDto>

    /**
     * Sends the whole PpaServiceUpdateRequest as the JSON body and returns the evidence as the
     * server stores it after the update.
     */
    @PUT("/api/servis-mobile/pilot/ppa-servisiranje/{id}")
    suspend fun updatePpaServiceEvidence(
        @Path("id") id: String,
        @Body request: PpaServiceUpdateRequest,
    ): PpaServiceEvidenceDto

    /**
     * Uses the same PpaServiceEvidenceDto return type as updatePpaServiceEvidence, so callers can
     * update shared state the same way after either call.
     */
    @POST("/api/servis-mobile/pilot/ppa-servisiranje/oprema/{id}/hvp-dispatch")
    suspend fun dispatchPpaForMandatoryHvp(
        @Path("id") id: String,
        @Body request: PpaHvpDispatchRequest,
    ): PpaServiceEvidenceDto

    @GET("/api/servis-mobile/pilot/hidrant-mesta/{id}")
    suspend fun hidrantCard(@Path("id") id: String): ServisMobileCardDto

    /**
     * Same query shape as searchOprema plus tipHidranta. A null tipHidranta is omitted just like
     * the location filters.
     */
    @GET("/api/servis-mobile/pilot/hidrant-mesta/search")
    suspend fun searchHidrantMesta(
        @Query("q") q: String,
        @Query("limit") limit: Int = 20,
        @Query("tipHidranta") tipHidranta: String? = null,
        @Query("celinaNaziv") celinaNaziv: String? = null,
        @Query("pogonNaziv") pogonNaziv: String? = null,
        @Query("objekatNaziv") objekatNaziv: String? = null,
        @Query("lokacija") lokacija: String? = null,
        @Query("onlyWithoutQr") onlyWithoutQr: Boolean = false,
    ): List<ServisMobileCardDto>

    /**
     * Posts to the single-item path and returns the updated card.
     */
    @PUT("/api/servis-mobile/pilot/oprema/{id}/tehnicki-podaci")
    suspend fun updateOpremaTechnicalData(
        @Path("id") id: String,
        @Body request: UpdateOpremaTechnicalDataRequest,
    ): ServisMobileCardDto

    /**
     * Same path id and request type as updateOpremaTechnicalData, but it targets the /bulk
     * sub-path and returns BulkUpdateOpremaTechnicalDataResponse rather than a single card.
     */
    @PUT("/api/servis-mobile/pilot/oprema/{id}/tehnicki-podaci/bulk")
    suspend fun bulkUpdateOpremaTechnicalData(
        @Path("id") id: String,
        @Body request: UpdateOpremaTechnicalDataRequest,
    ): BulkUpdateOpremaTechnicalDataResponse

    /**
     * Without updatedAfter only limit=25000 is sent. Any updatedAfter string is passed through
     * unchanged, so its format is set entirely by the caller.
     */
    @GET("/api/servis-mobile/pilot/offline/catalog")
    suspend fun offlineCatalog(
        @Query("updatedAfter") updatedAfter: String? = null,
        @Query("limit") limit: Int = 25_000,
    ): ServisMobileOfflineCatalogResponse

    /**
     * afterSeq is a Long starting at 0 and limit defaults to 200. A caller paging through events
     * supplies the next afterSeq on each call.
     */
    @GET("/api/servis-mobile/pilot/test-resets")
    suspend fun testResets(
        @Query("afterSeq") afterSeq: Long = 0,
        @Query("limit") limit: Int = 200,
    ): List<ServisTestResetEventDto>

    /**
     * Defaults to limit=200.
     */
    @GET("/api/servis-mobile/pilot/kontrolisanja/active")
    suspend fun activeKontrolisanja(@Query("limit") limit: Int = 200): ActiveKontrolisanjaResponse

    @POST("/api/servis-mobile/pilot/kontrolisanja/start")
    suspend fun startKontrolisanje(@Body request: StartKontrolisanjeRequest): StartKontrolisanjeResponse

    /**
     * Starts a session from a JSON body. resolvePpaCelinaOprema then takes a sessionId as a path
     * value.
     */
    @POST("/api/servis-mobile/pilot/ppa/celine/start")
    suspend fun startPpaCelinaServis(@Body request: StartPpaCelinaServisRequest): StartPpaCelinaServisResponse

    /**
     * sessionId is URL-encoded into the path. The request body goes alongside it as JSON.
     */
    @POST("/api/servis-mobile/pilot/ppa/celine/{sessionId}/oprema/resolve")
    suspend fun resolvePpaCelinaOprema(
        @Path("sessionId") sessionId: String,
        @Body request: PpaCelinaResolveRequest,
    ): PpaCelinaResolveResponse

    /**
     * Unlike the other filters, status and urgentOnly have non-null defaults. A no-argument call
     * therefore sends status=OTVOREN&urgentOnly=true&limit=1000, and only an explicit null status
     * removes that filter.
     */
    @GET("/api/v1/servis/plan-pregleda")
    suspend fun urgentInspections(
        @Query("q") q: String? = null,
        @Query("entityType") entityType: String? = null,
        @Query("status") status: String? = "OTVOREN",
        @Query("urgentOnly") urgentOnly: Boolean = true,
        @Query("limit") limit: Int = 1000,
    ): List<UrgentInspectionDto>

    /**
     * Lives under /api/servis-mobile/qr rather than the /pilot prefix used by the link and correct
     * calls. recordGpsEvent shares this prefix.
     */
    @POST("/api/servis-mobile/qr/resolve")
    suspend fun resolveQr(@Body request: QrResolveGpsRequest): QrResolveGpsResponse

    @POST("/api/servis-mobile/pilot/qr/link")
    suspend fun linkQr(@Body request: QrLinkRequest): QrLinkResponse

    /**
     * Returns the same QrLinkResponse as linkQr, so both paths can be handled by one result
     * handler.
     */
    @POST("/api/servis-mobile/pilot/qr/create-and-link")
    suspend fun createAndLinkQr(@Body request: QrManualCreateLinkRequest): QrLinkResponse

    @POST("/api/servis-mobile/pilot/qr/correct")
    suspend fun correctQrLink(@Body request: QrLinkCorrectionRequest): QrLinkCorrectionResponse

    @POST("/api/servis-mobile/qr/gps-event")
    suspend fun recordGpsEvent(@Body request: ServisGpsEventRequest): ServisGpsEventResponse

    @POST("/api/servis-mobile/pilot/qr/events")
    suspend fun recordQrFieldEvent(@Body request: QrFieldEventRequest): QrFieldEventResponse

    @GET("/api/servis-mobile/pilot/references")
    suspend fun references(): ServisReferencesResponse

    /**
     * The unnamed file part must be a MultipartBody.Part because it carries its own name and
     * headers. The three named parts are raw RequestBody values, so apply travels as a text body
     * rather than a Boolean, and the caller must build every part.
     */
    @Multipart
    @POST("/api/servis-mobile/pilot/import/excel")
    suspend fun importExcelFromAndroid(
        @Part file: MultipartBody.Part,
        @Part("importType") importType: RequestBody,
        @Part("importMode") importMode: RequestBody,
        @Part("apply") apply: RequestBody,
    ): ServisMobileImportSyncResponse

    /**
     * validate, syncReceipt and finish all take the same id in the path, and each call is
     * independent on the client side.
     */
    @GET("/api/servis-mobile/kontrolisanja/{id}/validacija")
    suspend fun validate(@Path("id") id: String): ValidationResponse

    @GET("/api/servis-mobile/kontrolisanja/{id}/sync-receipt")
    suspend fun syncReceipt(@Path("id") id: String): ServisSyncReceiptDto

    /**
     * A POST with no body. Only the path id identifies what is finished.
     */
    @POST("/api/servis-mobile/kontrolisanja/{id}/zavrsi-na-potpis")
    suspend fun finish(@Path("id") id: String): FinishResponse

    /**
     * The two hidrant form sections use PUT while hidrant stavke use POST. All five form calls
     * return ObrazacUpsertResponse.
     */
    @PUT("/api/servis-mobile/kontrolisanja/{id}/hidrant/cek-lista")
    suspend fun saveHidrantCekLista(
        @Path("id") id: String,
        @Body request: UpsertHidrantCekListaRequest,
    ): ObrazacUpsertResponse

    @PUT("/api/servis-mobile/kontrolisanja/{id}/hidrant/opis-mreze")
    suspend fun saveHidrantOpis(
        @Path("id") id: String,
        @Body request: UpsertHidrantMrezaOpisRequest,
    ): ObrazacUpsertResponse

    @POST("/api/servis-mobile/kontrolisanja/{id}/hidrant/stavke")
    suspend fun addHidrantStavka(
        @Path("id") id: String,
        @Body request: UpsertHidrantStavkaRequest,
    ): ObrazacUpsertResponse

    @PUT("/api/servis-mobile/kontrolisanja/{id}/ppa/cek-lista")
    suspend fun savePpaCekLista(
        @Path("id") id: String,
        @Body request: UpsertPpaCekListaRequest,
    ): ObrazacUpsertResponse

    /**
     * Mirrors addHidrantStavka for PPA: it uses a POST with the same id path and the same response
     * type.
     */
    @POST("/api/servis-mobile/kontrolisanja/{id}/ppa/stavke")
    suspend fun addPpaStavka(
        @Path("id") id: String,
        @Body request: UpsertPpaStavkaRequest,
    ): ObrazacUpsertResponse
}
