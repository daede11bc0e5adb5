/*
 * Exposes an item source of pager item wrappers that keeps the item binder it was constructed
 * with.
 */
package app

class AutoValueCrashlyticsReportSessionEventDeviceClosure<ITEM_TYPE, HOLDER_TYPE : ViewBinder.Holder>(

    val binder: ItemBinder<ITEM_TYPE, HOLDER_TYPE>

) : ItemSource<ITEM_TYPE, PagerController.ItemWrapper<ITEM_TYPE>>()
