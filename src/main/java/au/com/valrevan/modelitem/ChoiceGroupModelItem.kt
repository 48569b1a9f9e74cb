package au.com.valrevan.modelitem

import au.com.valrevan.modelitem.core.BaseModelItem
import au.com.valrevan.modelitem.core.BaseSelectableModelItem
import au.com.valrevan.modelitem.core.SelectableItem
import java.io.Serializable
import timber.log.Timber

/**
 * Represents a group of selectable options, which can be single or multiple choice
 * Note that this is flexible in both setting the children list (concept of being able to select options in a list) AND the choices (flattening so that options can be selected)
 * Usages are similar to [RadioGroup] but in recycler view-esque implementations
 */
class ChoiceGroupModelItem() : ListModelItem() {
    var onSelectedListener: SelectableItem.OnSelectedListener? = null

    var minSelected: Int = 1
    var maxSelected: Int = 1

    private var allowUnselectAnyway = false
    private val childOnSelectedListener = object : SelectableItem.OnSelectChangeListener {
        // The returned Boolean allows or refuses the change.
        override fun onSelectChange(isSelected: Boolean, choiceModelItem: SelectableItem): Boolean {
            // if allowUnselectAnyway is true, we're being unselected internally due to the single choice requirement, so allow it through
            if (!isSelected && allowUnselectAnyway) {
                return true
            }
            // If it is being selected, check if any items are already selected (as this is single-choice only)
            return if (minSelected == 1 && maxSelected == 1 && isSelected && selectedIndexes.isNotEmpty()) {
                // Hack: unselect old item using change listener
                // Be careful of loops, add a flag so we dont go into this block and cause a stack overflow
                allowUnselectAnyway = true
                // This nested select(false) calls this listener again. The flag lets it through,
                // because otherwise one selected item with a minimum of 1 refuses the unselect.
                choices[selectedIndexes.first()].select(false)
                allowUnselectAnyway = false
                true
            } else {
                // Selecting is only allowed below max, unselecting only above min
                !(isSelected && selectedIndexes.size >= maxSelected || !isSelected && selectedIndexes.size <= minSelected)
            }
        }
    }

    val selectedIndexes: Set<Int>
        get() {
            // indexOf returns the first equal choice, so equal choices share one index.
            val selected = choices.filter { it.isSelectedLiveData.value ?: false }
            return selected.map { choices.indexOf(it) }.toSet()
        }

    fun getChoice(childId: String): BaseSelectableModelItem? {
        // first throws if no child has this id. Null comes only from unset children or a
        // non-selectable match.
        return this.childrenLiveData.value?.first { it.id == childId } as? BaseSelectableModelItem
    }

    /**
     * Relies on setChildren keeping only selectable items.
     */
    val choices: List<BaseSelectableModelItem>
        get() = getChildren() as List<BaseSelectableModelItem>

    constructor(vararg choices: BaseSelectableModelItem) : this() {
        setChoices(*choices)
    }

    override fun setChildren(value: List<BaseModelItem>) {
        // Non-selectable children are logged and dropped instead of throwing.
        value.firstOrNull { it !is BaseSelectableModelItem }?.let {
            Timber.e(
                ClassCastException("Cannot cast ${it::class.java.simpleName} to ${BaseSelectableModelItem::class.java.simpleName}: $it")
            )
        }

        super.setChildren(value.filterIsInstance<BaseSelectableModelItem>())
    }

    override fun setChildren(vararg children: BaseModelItem) {
        setChildren(children.toList())
    }

    fun setChoices(vararg choices: BaseSelectableModelItem) {
        setChoices(choices.toList())
    }

    fun setChoices(choices: List<BaseSelectableModelItem>) {
        choices.forEach { choiceModelItem ->
            choiceModelItem.addOnSelectChangeListener(childOnSelectedListener)
            choiceModelItem.addOnSelectedListener(object : SelectableItem.OnSelectedListener {
                override fun onSelected(isSelected: Boolean, modelItem: SelectableItem) {
                    onSelectedListener?.onSelected(isSelected, modelItem)
                }
            })
        }
        setChildren(choices)
    }

    override fun getChildren(): List<BaseModelItem> {
        return super.getChildren()
    }

    fun clearSelection() {
        allowUnselectAnyway = true
        // selectedIndexes builds a new set, so the loop walks a fixed snapshot while items are
        // unselected. The flag lets each unselect bypass minSelected.
        included@ for (selectedIndex in selectedIndexes) {
            val selectedChoice = getChildren()[selectedIndex] as? BaseSelectableModelItem ?: continue@included
            selectedChoice.select(false)
        }
        allowUnselectAnyway = false
    }

    /**
     * The parent's data is nested, so the list state is kept alongside the selection limits.
     */
    override val data: Serializable get() = VmData(
        minSelected = minSelected,
        maxSelected = maxSelected,
        selectedIndexes = selectedIndexes,
        parentData = super.data
    )

    data class VmData(
        private val minSelected: Int,
        private val maxSelected: Int,
        private val selectedIndexes: Set<Int>,
        private val parentData: Serializable
    ) : Serializable
}
