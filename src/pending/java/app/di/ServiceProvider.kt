/*
 * Acts as one factory for several unrelated interfaces: ViewModel creation, scheduler
 * configuration, executors, empty collections, repositories, a clock and fixed job settings. The
 * kind chosen at construction decides what get, createEmptyCollection and createRepository build.
 * The other overrides return constants or the system time, whatever the kind. The companion holds
 * a static binary search that matches dot-joined labels against newline-separated byte entries.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.text.MapConverter
import app.text.ValueHolder
import capture.BackoffMode
import capture.Keys
import capture.NetworkKind
import capture.QuotaMode
import capture.ScopeTag
import clock.ClockSource
import app.discovery.ComponentContainer
import app.discovery.ComponentDefinition
import construction.ObjectFactory
import entries.RegistryEntry
import execution.ExecutorWrapper
import menu.MenuCallback
import menu.MenuModel
import provision.PassThroughFunction
import registry.TypedRegistry
import scheduling.ConfigHolder
import scheduling.JobConstraint
import scheduling.PriorityConfig
import startup.Bootstrap
import transport.Priority
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.Executors
import kotlin.reflect.KClass

open class ServiceProvider constructor(@JvmField val kind: Int) : ObjectFactory,
    ViewModelProvider.Factory,
    PassThroughFunction, MenuCallback, ClockSource, Keys, ComponentDefinition {

    /**
     * Needs a public no-argument constructor. The three reflection failures are rethrown as
     * RuntimeException naming the class; any other exception passes through unwrapped.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Goes to the Class overload with extras, which drops them, so every create path ends in the
     * reflective no-argument call.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        create(modelClass.java, extras)

    /**
     * The registry lookup result is discarded.
     */
    constructor(registry: TypedRegistry) : this(13) {
        registry.get(RegistryEntry::class.java)
    }

    constructor() : this(4) {
        Bootstrap()
    }

    /**
     * Kind 1 yields a scheduler config; every other kind yields a new single-thread executor on
     * each call.
     */
    override fun get(): Any = when (kind) {
        1 -> {
            val clock = ServiceProvider(5)
            val priorityConfigs = HashMap<Priority, PriorityConfig>()
            val noFlags: Set<JobConstraint> = Collections.emptySet()
            priorityConfigs[Priority.DEFAULT] = PriorityConfig(30000L, 86400000L, noFlags)
            priorityConfigs[Priority.HIGHEST] = PriorityConfig(1000L, 86400000L, noFlags)
            priorityConfigs[Priority.VERY_LOW] =
                PriorityConfig(
                    86400000L,
                    86400000L,
                    Collections.unmodifiableSet(
                        HashSet(
                            Arrays.asList(
                                JobConstraint.NETWORK_UNMETERED,
                                JobConstraint.DEVICE_IDLE,
                            )
                        )
                    )
                )
            // With three keys set, this passes only while Priority has at most three constants;
            // adding one without a config here makes kind 1 throw.
            if (priorityConfigs.keys.size < Priority.values().size) {
                throw IllegalStateException("Not all priorities have been configured")
            }
            ConfigHolder(clock, priorityConfigs)
        }
        else -> ExecutorWrapper(Executors.newSingleThreadExecutor())
    }

    override fun shouldRetry(menu: MenuModel?): Boolean = false

    override fun getScope(): ScopeTag = ScopeTag.EMPTY

    override fun getTimeoutMillis(): Long = -1L

    override fun getBackoffPolicy(): BackoffMode = BackoffMode.UNKNOWN

    override fun getOutOfQuotaPolicy(): QuotaMode = QuotaMode.UNKNOWN

    override fun getNetworkType(): NetworkKind = NetworkKind.UNKNOWN

    override fun currentTimeMillis(): Long =
        System.currentTimeMillis()

    /**
     * Kind 11 gives an insertion-ordered set; any other kind gives a sorted map, whose keys must
     * be mutually comparable.
     */
    override fun createEmptyCollection(): Any = when (kind) {
        11 -> LinkedHashSet<Any>()
        else -> TreeMap<Any, Any>()
    }

    /**
     * Kind 19 wraps the container's set of ValueHolder; other kinds wrap a provider of
     * ServiceProvider in a ValueHolder.
     */
    override fun createRepository(componentContainer: ComponentContainer): Any = when (kind) {
        19 -> MapConverter(componentContainer.getSet(ValueHolder::class.java))
        else -> ValueHolder(componentContainer.getProvider(ServiceProvider::class.java))
    }

    override fun onDelete(menu: MenuModel, allMenusClosing: Boolean) {
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

    companion object {
        @JvmField
        var instance: ServiceProvider? = null

        /**
         * Binary search over the newline-separated entries in [array] for the labels of
         * [stringArray] starting at [pos], joined by dots; returns the matching entry or null.
         */
        @JvmStatic
        fun binarySearchLabels(array: ByteArray, stringArray: Array<ByteArray>, pos: Int): String? {
            // from and to are byte offsets, not entry indexes. Entries must be sorted bytewise and
            // each one, the last included, must end in a newline, or the scans run past the end.
            // An empty array returns null at once.
            var from = 0
            var to = array.size
            while (from < to) {
                var mid = (from + to) / 2
                // Walks back to the start of the entry holding mid. Reaching -1 means the first
                // entry, and the increment below turns both cases into that entry's first byte.
                while (mid > -1 && array[mid] != '\n'.code.toByte()) {
                    mid--
                }
                mid++
                var end = 1
                while (array[mid + end] != '\n'.code.toByte()) {
                    end++
                }

                var publicSuffixLength: Int = end

                var i = pos
                var t: Int
                var j = 0
                var offset = 0
                var expectDot = false

                // Compares input bytes, with a dot between labels, until a byte differs, the whole
                // entry matches, or the last label runs out. With entry "co.uk" and labels
                // ["co","uk"], the dot matches after "co" and offset reaches 5 with t 0.
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        stringArray[i][j].toInt() and 0xFF
                    }

                    t = labelByte - (array[mid + offset].toInt() and 0xFF)
                    if (t != 0) {
                        break
                    }

                    offset++
                    j++
                    if (offset == publicSuffixLength) {
                        break
                    }

                    if (stringArray[i].size == j) {
                        if (i == stringArray.size - 1) {
                            break
                        } else {
                            // j is -1 so that the increment after the dot brings it to 0.
                            i++
                            j = -1
                            expectDot = true
                        }
                    }
                }

                // t is the input byte minus the entry byte. Negative searches below; positive
                // resumes just after this entry's newline.
                if (t < 0) {
                    to = mid - 1
                } else if (t > 0) {
                    from = mid + end + 1
                } else {
                    // The bytes so far match, so the leftover lengths decide. In the co.uk example
                    // both are 0 and the entry is returned; fewer input bytes sort first, more
                    // sort after.
                    var suffixLength = publicSuffixLength - offset

                    var stringArrayOffset = stringArray[i].size - j
                    while (true) {
                        i++
                        if (i >= stringArray.size) {
                            break
                        }
                        stringArrayOffset += stringArray[i].size
                    }

                    if (stringArrayOffset < suffixLength) {
                        to = mid - 1
                    } else if (stringArrayOffset > suffixLength) {
                        from = mid + end + 1
                    } else {
                        return String(array, mid, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }
    }
}
