/*
 * Sets up a component runtime and finds registrar names on Android. buildComponents needs the
 * context field to be set. It wires one executor, context, backend-registry and event-store
 * provider into a scheduler, an uploader and an initializer, and returns them on a
 * RuntimeComponent. discoverRegistrars reads the meta-data of the ML Kit discovery service and
 * turns marked keys into RegistrarEntry values. initialize hands a LoadCallback to a DeferredTask
 * on a one-thread executor, and the companion converts a Location into a LocationPayload and links
 * a scheduled ApiClient task to a ContinuationResumer.
 */
package app.discovery

import adapters.InlineCloseable
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.i0_2
import api.ApiClient
import apicalls.ApiCallBuilder
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService
import com.veltavio.zopservis.data.LocationPayload
import common.RegistrarEntry
import continuations.ContinuationResumer
import app.inspection3.CallbackAdapter
import loading.DeferredTask
import loading.LoadCallback
import providers.CachedProvider
import resolvers.FlowMethodResolver
import runtime.ExecutorFactory
import runtime.RuntimeComponent
import runtime.RuntimeFactory
import scheduling.SchedulerFactory
import app.di.ServiceProvider
import support.MetadataLoader
import support.NamedThreadFactory
import tasks.ListenerExecutors
import transport.InitializerFactory
import transport.RegistryFactory
import uploads.UploaderFactory
import variants.VariantProvider
import workers.WorkSchedulerFactory
import wrappers.ContinuationWrapper
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The no-arg constructor leaves context null, so it must be set before buildComponents or
 * discoverRegistrars runs; the two fail with different exceptions when it is not.
 */
class ComponentInitializer(@JvmField var context: Context?, flag: Boolean) : MetadataLoader {

    constructor() : this(null, false)

    companion object {
        private const val TAG = "ComponentDiscovery"

        // The continuation is resumed later by the success or failure listener. If building,
        // scheduling or attaching listeners throws, runCatching keeps the exception from reaching
        // the caller and the continuation is resumed with a null result instead, but only while it
        // is still active, so a continuation that already finished is not resumed again.
        fun resumeWithTask(task: ApiClient, continuation: ContinuationResumer) {
            val result = runCatching {
                val requiredFeatures = FlowMethodResolver.requiredFeatures
                val apiCall = ApiCallBuilder.create().apply {
                    features = requiredFeatures
                    methodKey = 2414
                }.build()
                val pendingTask = task.schedule(0, apiCall)
                val wrapper = ContinuationWrapper(continuation, 1)
                val successCallback = CallbackAdapter(wrapper)
                val executor = ListenerExecutors.defaultExecutor
                // Both listeners are attached with the same default executor, so either outcome is
                // delivered through it.
                pendingTask.addSuccessListener(executor, successCallback)
                pendingTask.addFailureListener(executor, InlineCloseable(continuation, 3))
            }
            if (result.exceptionOrNull() != null && continuation.isActive) {
                continuation.resumeWith(Result.success(null))
            }
        }

        // A null location gives null. Accuracy and altitude are copied only when the Location
        // reports having them, so a fix without altitude yields a null altitude rather than 0.0;
        // accuracy is widened from Float to Double.
        fun toLocationPayload(location: Location?): LocationPayload? {
            return if (location != null) {
                val horizontalAccuracy: Double? =
                    if (location.hasAccuracy()) location.accuracy.toDouble() else null
                val horizontalAltitude: Double? =
                    if (location.hasAltitude()) location.altitude else null
                // The timestamp is the time of conversion in ISO offset date-time form with the
                // local zone offset, not the time the fix was taken.
                LocationPayload(
                    location.latitude,
                    location.longitude,
                    horizontalAccuracy,
                    horizontalAltitude,
                    OffsetDateTime
                        .now()
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
            } else null
        }
    }

    override fun initialize(callback: LoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")

        // With no core threads, a maximum of one thread and an unbounded deque, queued tasks run
        // one at a time on a single worker that is created on demand and ends after 15 seconds
        // idle.
        val backgroundPriorityExecutor = ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ 1,
            /* keepAliveTime = */
            15L,
            /* unit = */
            TimeUnit.SECONDS,
            /* workQueue = */
            LinkedBlockingDeque(),
            /* threadFactory = */
            threadFactory,
        )

        // allowCoreThreadTimeOut requires a positive keep-alive time, which the 15 seconds above
        // supplies; with zero it would throw IllegalArgumentException.
        backgroundPriorityExecutor.allowCoreThreadTimeOut(true)
        // The task receives this loader, the callback and the executor it runs on.
        backgroundPriorityExecutor.execute(DeferredTask(this, callback, backgroundPriorityExecutor, 7))
    }

    fun buildComponents(): RuntimeComponent {
        // Throws IllegalStateException naming the Context class when the no-arg constructor left
        // context unset.
        val applicationContextModule = context
            ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        val component = RuntimeComponent()
        component.executorProvider = CachedProvider.of(ExecutorFactory.instance)
        val contextHolder = ContextHolder(applicationContextModule)
        component.contextProvider = contextHolder
        val creationContext = VariantProvider(24, contextHolder)
        component.backendRegistryProvider = CachedProvider.of(RegistryFactory(contextHolder, 15, creationContext))
        // Read back from the component so the same holder feeds the store module and every factory
        // below.
        val contextProvider = component.contextProvider
        val storeModule = i0_2(10, contextProvider)
        // This single event-store provider is passed into several roles below, so the scheduler,
        // uploader and initializer all share it.
        val eventStore = CachedProvider.of(i0_2(9, storeModule))
        component.eventStoreProvider = eventStore

        val config = ServiceProvider(1)
        // workScheduler is shared by the scheduler, the uploader and the initializer.
        val workScheduler = WorkSchedulerFactory(component.contextProvider, eventStore, config, 1)
        val scheduler = SchedulerFactory(component.executorProvider, component.backendRegistryProvider, workScheduler, eventStore, eventStore)
        val uploader = UploaderFactory(component.contextProvider, component.backendRegistryProvider, eventStore, workScheduler, component.executorProvider, eventStore)
        val initializer = InitializerFactory()
        initializer.executorProvider = component.executorProvider
        initializer.storeProvider = eventStore
        initializer.schedulerProvider = workScheduler
        initializer.guardProvider = eventStore
        // Built last because it needs the scheduler, uploader and initializer, which in turn read
        // the providers already set on the component.
        component.runtimeProvider = CachedProvider.of(RuntimeFactory(scheduler, uploader, initializer))
        return component
    }

    fun discoverRegistrars(): ArrayList<RegistrarEntry> {
        val registrars: ArrayList<RegistrarEntry> = ArrayList()
        // Throws NullPointerException when context is unset, unlike buildComponents, which throws
        // IllegalStateException.
        val context = context!!
        var applicationInfo: Bundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w(TAG, "Context has no PackageManager.")
            } else {
                // GET_META_DATA is needed here; without it the returned metaData is null.
                val serviceInfo = packageManager.getServiceInfo(
                    /* component = */
                    ComponentName(context, MlKitComponentDiscoveryService::class.java),
                    /* mode = */
                    PackageManager.GET_META_DATA
                )
                if (serviceInfo == null) {
                    Log.w(
                        TAG,
                        "${MlKitComponentDiscoveryService::class.java} has no service info."
                    )
                } else {
                    applicationInfo = serviceInfo.metaData
                }
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            // A missing service entry is logged, not thrown, and leads to the empty result below.
            Log.w(TAG, "Application info not found.")
        }

        val components: MutableList<String>
        // A missing PackageManager, missing service info or NameNotFoundException all leave the
        // metadata null, which gives an empty list rather than an exception.
        if (applicationInfo == null) {
            Log.w(TAG, "Could not retrieve metadata, returning empty list of registrars.")
            components = Collections.emptyList()
        } else {
            components = ArrayList()
            for (key in applicationInfo.keySet()) {
                // Only entries whose value is the registrar marker and whose key carries the
                // components prefix count; all other meta-data is ignored.
                if ("com.google.firebase.components.ComponentRegistrar" == applicationInfo[key] && key
                        .startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of "com.google.firebase.components:", so a key such as
                    // com.google.firebase.components:a.B yields a.B.
                    val componentName = key.substring(31)
                    components.add(componentName)
                }
            }
        }
        // Each name becomes its own RegistrarEntry, in the Bundle's key iteration order.
        for (component: String in components) {
            registrars.add(RegistrarEntry(4, component))
        }

        return registrars
    }
}
