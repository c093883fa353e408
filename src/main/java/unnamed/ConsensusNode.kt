/*
 * Lets concurrent callers settle on one decision per node: perform asks prepare for a candidate
 * only while undecided, decide stores the first candidate with a compare-and-set, and complete
 * then runs with the stored value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public abstract class ConsensusNode<T> : RetroCausalNode() {
  private companion object {
    /**
     * Swaps _consensus atomically by field name, so this string must stay equal to the field's
     * name.
     */
    private val CONSENSUS_UPDATER: AtomicReferenceFieldUpdater<ConsensusNode<*>, Any?> =
      AtomicReferenceFieldUpdater.newUpdater(
        ConsensusNode::class.java,
        Any::class.java,
        "_consensus"
      )
  }

  @Volatile
  private var _consensus: Any? = UNDECIDED

  public open fun getSize(): Long = 0

  override fun getSelf(): ConsensusNode<*> = this

  public abstract fun prepare(affected: T): Any?

  public fun decide(decision: Any?): Any? {
    // is it already decided?
    val consensus = _consensus
    if (consensus !== UNDECIDED) return consensus
    // write decision
    if (CONSENSUS_UPDATER.compareAndSet(this, UNDECIDED, decision)) return decision
    // return the decision written by another thread
    return _consensus
  }

  @Suppress("UNCHECKED_CAST")
  final override fun perform(affected: Any?): Any? {
    // make decision
    val decision = _consensus.let { if (it === UNDECIDED) decide(prepare(affected as T)) else it }
    // complete operation
    complete(affected as T, decision)
    return decision
  }

  public abstract fun complete(affected: T, failure: Any?)

  public val isDecided: Boolean get() = _consensus !== UNDECIDED

  public val decision: Any? get() = _consensus
}
