/*
 * Packs several behaviours into one class, selected by the variant number: it implements shape,
 * component-definition, clock-source, profile-diagnostics, module-selection and builder-callback
 * interfaces, and variant decides what createForService and toString return. The companion holds
 * separate helpers: piecewise-linear curve interpolation, listing HTTP protocol names and encoding
 * them with length prefixes, instantiability checks, and matching a package signature. create
 * picks an object factory for a reflected type. It tries enum collections first, then a no-arg
 * constructor, then default collection and map implementations, and finally reports why the type
 * cannot be built.
 */
package app.reflect

import adapters.EnumCollectionConstructor
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import apicalls.BuilderCallback
import buffers.ByteQueue
import common.RectFactory
import construction.AccessFilters
import construction.ClockSource
import app.discovery.ComponentDefinition
import discovery.DependencyContainer
import servis.ui3.ObjectFactory
import modules.ModuleSelection
import modules.ModuleSelectionPolicy
import modules.ModuleVersions
import position.ItemId
import profiling.ProfileDiagnostics
import protocols.HttpProtocol
import reflection.ReflectionHelper
import registry.ContextService
import registry.FactoryDependency
import registry.ResolverDependency
import registry.SharedFactory
import resolvers.FlowMethodResolver
import app.di.ServiceProvider
import shapes.OutlineShape
import shapes.RectangleOutline
import shapes.ShapeOutline
import support.FailingConstructor
import transport.ConfigBuilder
import typeinfo.TypeDescriptor
import units.PackedOffset
import units.ScreenDensity
import variants.VariantProvider
import java.io.EOFException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ConcurrentSkipListMap

class CompositeFactory(@JvmField val variant: Int) : OutlineShape, ComponentDefinition, ClockSource, ProfileDiagnostics, ModuleSelectionPolicy, BuilderCallback {
    companion object {
        @JvmField
        var sharedInstance: CompositeFactory? = null

        @JvmField
        var alternateInstance: CompositeFactory? = null

        /**
         * The curve is treated as symmetric about the origin: the lookup uses the absolute value
         * and the result takes the sign of the input. xValues must be sorted ascending for
         * binarySearch, and both arrays must have the same length; empty arrays throw on indexing.
         * Example with xValues [1,2] and yValues [10,30]: an input of 2 hits exactly and gives 30,
         * and an input of -1.5 gives -20.
         */
        fun interpolateCurve(value: Float, xValues: FloatArray, yValues: FloatArray): Float {
            val absValue: Float = Math.abs(value)
            val signum: Float = Math.signum(value)
            val indexSearch: Int = Arrays.binarySearch(xValues, absValue)
            if (indexSearch >= 0) {
                return yValues[indexSearch] * signum
            }
            // On a miss binarySearch returns -(insertionPoint)-1, so this recovers the index of
            // the last x below absValue. For 1.5 the search returns -2, the insertion point is 1
            // and the left index is 0.
            val xLeftIndex: Int = (-(indexSearch + 1)) - 1
            // Past the last point the curve continues as a straight line through the origin and
            // the last point: with last point (2,30), an input of 4 gives 30/2*4 = 60. Using value
            // rather than absValue keeps the sign.
            if (xLeftIndex >= xValues.size - 1) {
                val xLast: Float = xValues[xValues.size - 1]
                val yLast: Float = yValues[xValues.size - 1]
                return if (xLast == 0.0f) 0.0f else (yLast / xLast) * value
            }
            val xLeft: Float
            val xRight: Float
            val yLeft: Float
            val yRight: Float
            if (xLeftIndex == -1) {
                // below the first point the curve starts from the origin
                xLeft = 0.0f
                yLeft = 0.0f
                xRight = xValues[0]
                yRight = yValues[0]
            } else {
                xLeft = xValues[xLeftIndex]
                xRight = xValues[xLeftIndex + 1]
                yLeft = yValues[xLeftIndex]
                yRight = yValues[xLeftIndex + 1]
            }
            // Equal neighbouring x values give a zero mix, which avoids dividing by zero, and the
            // clamp keeps the mix within 0..1. For 1.5 between (1,10) and (2,30) the mix is 0.5
            // and the output is 20.
            val curveMix: Float = if (xLeft == xRight) 0.0f else (absValue - xLeft) / (xRight - xLeft)
            val mixClamped: Float = Math.max(0.0f, Math.min(1.0f, curveMix))
            val out: Float = yLeft + (mixClamped * (yRight - yLeft))
            return out * signum
        }

        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            val protocolsList: ArrayList<HttpProtocol> = ArrayList()
            for (protocol in protocols) {
                // HTTP_1_0 is dropped by identity comparison; the remaining protocols keep their
                // input order.
                if (protocol !== HttpProtocol.HTTP_1_0) protocolsList.add(protocol)
            }
            val result: ArrayList<String> = ArrayList(protocolsList.size)
            for (protocol in protocolsList) {
                result.add(protocol.protocolName)
            }
            return result
        }

        /**
         * Interfaces are checked first because reflection also marks interfaces abstract. Returns
         * null when the class is neither, meaning no objection.
         */
        fun checkInstantiable(c: Class<*>): String? {
            val modifiers: Int = c.modifiers
            return when {
                Modifier.isInterface(modifiers) -> "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${c.name}"
                Modifier.isAbstract(modifiers) -> "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ${c.name}"
                else -> null
            }
        }

        /**
         * Each remaining protocol is written as one length byte followed by its UTF-8 name, so a
         * two-character name becomes byte 2 followed by those two characters. The length is the
         * char count, which matches the UTF-8 byte count only for ASCII names.
         */
        @Throws(EOFException::class)
        fun encodeProtocols(protocolList: List<HttpProtocol>): ByteArray {
            val result: ByteQueue = ByteQueue()
            for (name in protocolNames(protocolList)) {
                result.writeByte(name.length)
                result.writeUtf8(name)
            }
            return result.readByteArray(result.size)
        }

        fun isDalvik(): Boolean =
            "Dalvik" == System.getProperty("java.vm.name")

        /**
         * Returns the first candidate equal to a RawCertificate built from the package's only
         * signature. Null signatures give null, and any signature count other than one is logged
         * and gives null.
         */
        fun matchSignature(packageInfo: PackageInfo, vararg packableSignature: PackageCertificate): PackageCertificate? {
            val signatures = packageInfo.signatures ?: return null
            if (signatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }
            val certificate: RawCertificate = RawCertificate(signatures[0].toByteArray())
            for (candidate in packableSignature) {
                if (candidate == certificate) {
                    return candidate
                }
            }
            return null
        }

        /**
         * Packages outside the two listed names keep useOlderApp at 1 and are matched against
         * every trusted certificate. For the two listed names, the full set is used only when the
         * app has the system or updated-system flag; otherwise only the first trusted certificate
         * is accepted. A null PackageInfo or null signatures give false.
         */
        fun isGoogleSigned(pmInfo: PackageInfo?): Boolean {
            var useOlderApp: Int = 1
            var foundValidSignature: PackageCertificate? = null
            pmInfo?.let {
                if ("com.android.vending" == it.packageName ||
                    "com.google.android.gms" == it.packageName
                ) {
                    val applicationInfo = it.applicationInfo
                    if (applicationInfo != null &&
                        (applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
                    ) useOlderApp = 1 else useOlderApp = 0
                }
                if (it.signatures != null) {
                    foundValidSignature =
                        if (useOlderApp != 0)
                            matchSignature(it, *TrustedCertificates.all)
                        else
                            matchSignature(it, TrustedCertificates.all[0])
                }
            }
            return foundValidSignature != null
        }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them data must be
     * a Throwable or null; other codes are logged at debug level. An unlisted code such as 9 logs
     * an empty message.
     */
    override fun onResultReceived(resultCode: Int, data: Any?) {
        var format: String = ""
        when (resultCode) {
            1 -> format = "RESULT_INSTALL_SUCCESS"
            2 -> format = "RESULT_ALREADY_INSTALLED"
            3 -> format = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> format = "RESULT_NOT_WRITABLE"
            5 -> format = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> format = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> format = "RESULT_IO_EXCEPTION"
            8 -> format = "RESULT_PARSE_EXCEPTION"
            10 -> format = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> format = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", format, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", format)
        }
    }

    override fun configure(builder: ConfigBuilder) {
    }

    /**
     * Each call returns a new sorted concurrent map that orders keys naturally, so its keys must
     * be Comparable.
     */
    override fun createConcurrentMap(): Any =
        ConcurrentSkipListMap<Any, Any>()

    /**
     * Builds a rectangle outline at ItemId.origin with requestId passed as its size; direction and
     * availableCount do not affect the result.
     */
    override fun createResponse(requestId: Long, direction: PackedOffset, availableCount: ScreenDensity): ShapeOutline =
        RectangleOutline(RectFactory.fromOffsetAndSize(ItemId.origin, requestId))

    /**
     * A nonzero local version wins: it sets selection to -1 and skips the remote query. Otherwise
     * the remote version is queried with true, and if it is nonzero selection becomes 1; when both
     * are 0, selection keeps its ModuleSelection default. Example: local 0 and remote 5 give
     * selection 1.
     */
    override fun resolveResult(applicationContext: Context, moduleId: String, instance: ModuleVersions): ModuleSelection {
        val providerInfo1: ModuleSelection = ModuleSelection()
        providerInfo1.localVersion = instance.getLocalVersion(applicationContext, moduleId)
        if (providerInfo1.localVersion != 0) {
            providerInfo1.selection = -1
            return providerInfo1
        }
        providerInfo1.remoteVersion = instance.getRemoteVersion(applicationContext, moduleId, true)
        if (providerInfo1.remoteVersion != 0) {
            providerInfo1.selection = 1
        }
        return providerInfo1
    }

    fun create(type: TypeDescriptor<*>): ClockSource {
        // map type to creation method
        val text: Type = type.getType()
        val cls: Class<*> = type.getRawType()
        val mapType: Map<Type, Any> = Collections.emptyMap()

        if (mapType[text] != null) {
            throw ClassCastException()
        }
        if (mapType[cls] != null) {
            throw ClassCastException()
        }
        var objectFactory: ClockSource? = null
        // EnumSet is matched by assignability and EnumMap only by exact class; both get an
        // EnumCollectionConstructor built from the full generic type.
        if (EnumSet::class.java.isAssignableFrom(cls)) {
            objectFactory = EnumCollectionConstructor(2, text)
        } else if (cls == EnumMap::class.java) {
            objectFactory = EnumCollectionConstructor(3, text)
        }
        if (objectFactory != null) return objectFactory
        val accessor: List<Any> = Collections.emptyList()
        AccessFilters.evaluate()
        // try with no-args constructor
        objectFactory = null
        // Abstract classes skip the constructor path, and so do interfaces, since
        // Modifier.isAbstract is also true for them.
        if (!Modifier.isAbstract(cls.modifiers)) {
            try {
                val constructor: Constructor<*> = cls.getDeclaredConstructor()
                val reflectionHelper = ReflectionHelper.instance
                var exceptionMessage: String? = null
                try {
                    // When the constructor cannot be made accessible, a FailingConstructor
                    // carrying the reason is returned instead of throwing.
                    constructor.isAccessible = true
                } catch (exception: Exception) {
                    exceptionMessage = "Failed making constructor '" + ReflectionHelper.describeConstructor(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + exception.message
                }
                if (exceptionMessage != null)
                    return FailingConstructor(2, exceptionMessage)
                return VariantProvider(7, constructor)

            } catch (noSuchMethodError: NoSuchMethodException) {
                // fall through
            }
        }
        if (objectFactory != null) return objectFactory
        // create the correct type of values based on [cls]
        objectFactory = null
        // Reached when the type is abstract, is an interface or has no no-arg constructor. Subtype
        // checks run from most to least specific, SortedSet before Set and ConcurrentNavigableMap
        // before ConcurrentMap and SortedMap, because each earlier type is also one of the later
        // ones.
        if (Collection::class.java.isAssignableFrom(cls)) {
            objectFactory = if (SortedSet::class.java.isAssignableFrom(cls)) {
                ObjectFactory(10)
            } else if (Set::class.java.isAssignableFrom(cls)) {
                ServiceProvider(11)
            } else if (Queue::class.java.isAssignableFrom(cls)) {
                SharedFactory(11)
            } else {
                FlowMethodResolver(11)
            }
        } else if (Map::class.java.isAssignableFrom(cls)) {
            objectFactory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(cls)) {
                CompositeFactory(11)
            } else if (ConcurrentMap::class.java.isAssignableFrom(cls)) {
                ObjectFactory(11)
            } else if (SortedMap::class.java.isAssignableFrom(cls)) {
                ServiceProvider(12)
            } else if (text is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeDescriptor.get(text.actualTypeArguments[0]).rawType)
            ) {
                // Chosen for a parameterized map whose first type argument is not a String; raw
                // maps and String-keyed maps fall to the last branch.
                SharedFactory(12)
            } else {
                FlowMethodResolver(12)
            }
        }
        if (objectFactory != null) return objectFactory
        // Types that match nothing above reach this point, such as an interface that is neither a
        // collection nor a map, or a concrete class without a no-arg constructor. Abstract types
        // get a FailingConstructor with the message from checkInstantiable, and concrete ones get
        // VariantProvider(6, cls).
        val exceptionMessage: String? = checkInstantiable(cls)
        return if (exceptionMessage != null) {
            FailingConstructor(1, exceptionMessage)
        } else VariantProvider(6, cls)
    }

    /**
     * Variant 3 builds a ContextService from the container's Context. Variant 18 returns
     * FlowMethodResolver(0) and any other variant returns SharedFactory(0), each after fetching
     * its dependency type from the container. The casts throw when the container returns null or
     * another type.
     */
    override fun createForService(container: DependencyContainer): Any =
        when (variant) {
            3 -> {
                val lock = ContextService.lock
                ContextService((container.get(Context::class.java) as Context))
            }
            18 -> {
                val dependency = container.get(ResolverDependency::class.java) as ResolverDependency
                FlowMethodResolver(0)
            }
            else -> {
                val dependency = container.get(FactoryDependency::class.java) as FactoryDependency
                SharedFactory(0)
            }
        }

    /**
     * Variant 2 reports RectangleShape and variant 12 the empty map's text "{}"; all other
     * variants use the default Object text.
     */
    override fun toString(): String {
        when (variant) {
            2 -> {
                return "RectangleShape"
            }
            12 -> {
                return Collections.emptyMap<Any, Any>().toString()
            }
        }
        return super.toString()
    }
}
