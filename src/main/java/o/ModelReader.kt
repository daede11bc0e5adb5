/*
 * Turns a server answer or a JSON member map into a model instance by reflection: a public read
 * picks the type name and hands off to the private read, which makes the instance, fills each
 * field or setter from the matching member and then validates and prepares it. Member values pass
 * through convert, which calls the private read again for every nested object, so a whole tree is
 * read depth first. The type table is built once, on first use, by making one instance of every
 * listed class. UnknownElement stands in for an element whose type name is not in that table, so
 * the reader can still return it.
 */
package o

import core.RpcException
import core.RpcResult
import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.math.BigDecimal

/**
 * Reads the models the server sends (screens, elements, actions, logic) from their JSON objects:
 * "data#type" names the model (the type its toString() gives), each other member goes into the
 * model's field of that name, and nested objects and lists are read the same way. Members the model
 * has no field for are skipped. Each model read is checked for its required fields (validate) and
 * prepared (onPrepare) before it is handed on.
 */
object ModelReader {

    // The models this reader knows, by the type name the server uses for each.
    private val types: Map<String, Class<*>> by lazy {
        // Keyed by what a fresh instance's toString returns, so each listed class needs a
        // no-argument constructor and a toString that gives its server type name; if two classes
        // gave the same name, associateBy would keep the later one.
        listOf<Class<*>>(
            o.AeBarcode::class.java,
            o.ChartBarOverviewParcel::class.java,
            o.FieldByFieldElement::class.java,
            common.BreakdownChartData::class.java,
            o.BreakdownResult::class.java,
            o.AmountParser.Result::class.java,
            o.AmountParserTemplate.Result::class.java,
            o.ChartDataLine::class.java,
            o.ChartPipeHorizontalElement::class.java,
            o.ChartPipeHalfCircle::class.java,
            app.ChartPipeData::class.java,
            o.ChartBubble::class.java,
            o.ChartBubbleData::class.java,
            o.AEBroadcastReceiver::class.java,
            o.AEButtonElement::class.java,
            o.ConfigurableButtonStyle::class.java,
            o.RoundedButtonStyle::class.java,
            o.LinkButtonStyle::class.java,
            o.AustraliaAbnParser::class.java,
            o.DeepLinkHandler::class.java,
            o.CheckboxInput::class.java,
            o.SwitchInput::class.java,
            o.RadioGroupInput::class.java,
            o.RadioItem::class.java,
            app.AEDecorator::class.java,
            o.DecoratorActionElement::class.java,
            o.DecoratorLongClickActionElement::class.java,
            o.InputTextElement::class.java,
            o.AmountInputElement::class.java,
            o.InputDateSelector::class.java,
            o.AEInputListSelector::class.java,
            o.CroatiaAmountParser::class.java,
            o.CroatiaAmountParser.Result::class.java,
            hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat::class.java,
            o.ReferenceParserDecimal::class.java,
            o.SerbiaAccountParser.Result::class.java,
            o.RegexValidation::class.java,
            o.LengthTrigger::class.java,
            o.UppercaseRule::class.java,
            o.DocumentSpecification::class.java,
            o.AEGroupConstraint::class.java,
            model.Constraint::class.java,
            model.LeadingConstraintType::class.java,
            app.TrailingConstraint::class.java,
            app.TopConstraintType::class.java,
            app.BottomConstraint::class.java,
            o.CenterXConstraintType::class.java,
            common.CenterYConstraintType::class.java,
            o.WidthConstraintParcel::class.java,
            o.HeightConstraintType::class.java,
            app.AEGroupCollapsibleDetails::class.java,
            o.AEGroupAsync::class.java,
            o.AEGroupAsyncPublic::class.java,
            o.AEGroupAsyncProtected::class.java,
            o.AsyncGroupData::class.java,
            o.CollapsiblePaymentGroup::class.java,
            o.CollapsibleExposedGroup::class.java,
            app.GroupElevatedFooter::class.java,
            model.AEGroupHorizontal::class.java,
            common.ValidatorGroupModel::class.java,
            o.RoundedGroup::class.java,
            o.InputFormModel::class.java,
            o.SegmentedScanGroup::class.java,
            o.ToolbarParcel::class.java,
            model.AEGroupVertical::class.java,
            app.AEGroupTabs::class.java,
            o.ItemAction::class.java,
            o.LabelHtml::class.java,
            o.LabelTimer::class.java,
            common.ListModel::class.java,
            o.RadioList::class.java,
            o.ReorderableList::class.java,
            o.BadgeElement::class.java,
            shared.AnimationElement::class.java,
            shared.AnimationSource::class.java,
            shared.Base64AnimationSource::class.java,
            shared.UrlAnimationSource::class.java,
            common.AEToolbarTemplate::class.java,
            o.LabelNotificationBadge::class.java,
            o.NotificationBadge::class.java,
            o.BadgeExtra::class.java,
            o.ProgressBarElement::class.java,
            o.PromoBanner::class.java,
            o.PromoBannerExpanded::class.java,
            o.PromoBannerWithButton::class.java,
            o.AEPromoMessage::class.java,
            o.PromoBannerSquare::class.java,
            o.CompactPromoBanner::class.java,
            o.DateParserResultClosure::class.java,
            common.LineHeightOptions::class.java,
            app.PromoCard::class.java,
            o.AesmsReceiver::class.java,
            o.AeActionBar::class.java,
            o.ExchangeRateResponse::class.java,
            o.AEAccountPicker::class.java,
            o.AEProductPicker::class.java,
            o.AESimplePicker::class.java,
            o.TreePicker::class.java,
            o.ItemsResponse::class.java,
            o.IconPicker::class.java,
            o.IconPickerItem::class.java,
            o.ItemListSelector::class.java,
            shared.HelperElement::class.java,
            o.ScaleReference::class.java,
            o.ItemGroup::class.java,
            o.ScaleItem::class.java,
            o.ExtendedItem::class.java,
            o.LocationGroup::class.java,
            o.AEDigitalWalletStatus::class.java,
            o.AEDigitalWallet::class.java,
            o.AESplitTransaction::class.java,
            o.GooglePayWalletDataParcel::class.java,
            common.FetchData::class.java,
            o.AEScreenModal::class.java,
            o.AEScreenModalPullUp::class.java,
            o.BottomNavigationResponse::class.java,
            o.AEScreenPanel::class.java,
            o.AEScreenParallax::class.java,
            o.LicensePlatesParser::class.java,
            o.CroatiaReferenceParserTemplate.Result::class.java,
            o.GenericHeaderPickerItem::class.java,
            model.AEScreenScanCode::class.java,
            app.AEScreenGenerateCode::class.java,
            o.MessageTemplate::class.java,
            o.CzechiaAccountParserTemplateResult::class.java,
            o.Separator::class.java,
            o.ValueHolderModel::class.java,
            o.ImageResponse::class.java,
            o.ImageColor::class.java,
            o.ImageEmbModel::class.java,
            o.ImageRes::class.java,
            o.ImageURL::class.java,
            model.ImgFilterTinted::class.java,
            o.ImgFilterOpacity::class.java,
            o.ImgFilterResize::class.java,
            o.ImgFilterGrayscale::class.java,
            model.ImgFilterRounded::class.java,
            app.ActionAEReplace::class.java,
            model.Action::class.java,
            o.ActionBroadcast::class.java,
            o.ActionContactsSelectorDialog::class.java,
            o.AustraliaAccountParserTemplate::class.java,
            app.ListElements::class.java,
            app.ListElement::class.java,
            app.ActionViewDocument::class.java,
            app.Base64Document::class.java,
            app.RemoteDocument::class.java,
            app.ActionCloseApplication::class.java,
            o.ActionCopyEncrypted::class.java,
            common.ActionCopyText::class.java,
            o.ActionCopyValue::class.java,
            o.ValidateAction::class.java,
            o.ElementErrorAction::class.java,
            app.ActionDelayed::class.java,
            o.ActionDialogWrapper::class.java,
            o.ActionDownload::class.java,
            actions.ActionDisable::class.java,
            actions.ActionError::class.java,
            o.ActionIdWrapper::class.java,
            o.ActionIdWrapper.ActionMenu::class.java,
            o.ActionInitiateChangePin::class.java,
            o.ActionInitiateEmail::class.java,
            o.ActionInitiatePhone::class.java,
            o.DocumentSpecificationPreset::class.java,
            model.ActionLogout::class.java,
            o.ActionMaps::class.java,
            o.ActionNextElement::class.java,
            o.ActionProxyChallengeResponse::class.java,
            o.ActionTrackResponse::class.java,
            o.TrackDataParcel::class.java,
            o.TrackDataStateParcel::class.java,
            o.MontenegroReferenceParser::class.java,
            o.MultiActions::class.java,
            o.NavigateAction::class.java,
            o.NavigateProtectedAction::class.java,
            o.PublicRefreshAction::class.java,
            app.ActionNavigatePublic::class.java,
            app.NavigateStaticAction::class.java,
            app.ActionBack::class.java,
            app.ActionPersist::class.java,
            app.ActionNavigateSigned::class.java,
            app.ActionNavigateSignedPIN::class.java,
            o.ActionPasteValue::class.java,
            o.AustraliaBsbParser.Result::class.java,
            o.ActionProxyPublic::class.java,
            o.ActionQuitResult::class.java,
            o.AbstractOCREngineOptions::class.java,
            o.ActionProxy::class.java,
            o.ProxyProtectedAction::class.java,
            o.ProxySignedPinAction::class.java,
            o.ActionProxySigned::class.java,
            o.QuitAction::class.java,
            o.RequestAction::class.java,
            o.ResetAction::class.java,
            o.ReturnDataAction::class.java,
            o.SmsReceiverStart::class.java,
            o.SmsReceiverStopAction::class.java,
            model.ActionSilentPublic::class.java,
            o.MrtdSpecificationPreset::class.java,
            o.ActionTrigger::class.java,
            model.ActionURI::class.java,
            model.ActionURL::class.java,
            o.AustraliaReferenceParser::class.java,
            common.ActionWithLogic::class.java,
            model.ActionWithSideActions::class.java,
            model.KeyValuePair::class.java,
            app.ListOperation::class.java,
            app.ListOperationDelete::class.java,
            model.ListOperationInsert::class.java,
            model.ListOperationReplace::class.java,
            app.LogicAbstract::class.java,
            model.LogicAnd::class.java,
            model.LogicCompare::class.java,
            model.LogicFinal::class.java,
            model.LogicNot::class.java,
            app.LogicOr::class.java,
            model.LogicValue::class.java,
            model.CompareDataTypeDate::class.java,
            model.CompareDataTypeNumber::class.java,
            model.CompareDataTypeStringLength::class.java,
            o.CompareDataTypeStringAlphabetical::class.java
        ).associateBy { create(it).toString() }
    }

    /** The model a server call answered with. */
    fun read(result: RpcResult): Any = read(result.type, result.fields, null)

    /** The model of a JSON object (its members as a map, "data#type" among them). */
    fun read(json: Map<String, Any?>): Any = read(json["data#type"] as? String, json, null)

    // Without "data#type" the object is read as the field's own class, where that class can be made.
    private fun read(type: String?, fields: Map<String, Any?>, declared: Class<*>?): Any {
        // A known type name wins; an unknown one leaves read at once through unknown, which gives
        // an UnknownElement where a PresenterModel is expected and fails otherwise. With no name,
        // a nested object falls back to its field's class if that class is concrete. The public
        // reads pass no declared class, so a top-level object without "data#type" always fails.
        val cls = type?.let { types[it] ?: return unknown(it, declared) }
            ?: declared?.takeUnless { Modifier.isAbstract(it.modifiers) || it.isInterface }
            ?: throw RpcException(1001, "Data type missing")
        // A new instance per object, so reads never share state.
        val model = create(cls)
        // The "data#type" member itself normally matches neither a field nor a setter, so it is
        // skipped here like any other member the model lacks.
        for ((name, value) in fields) {
            // model.Action keeps its name and tag in fields named "stored...".
            val field = field(cls, name) ?: field(cls, "stored" + name.replaceFirstChar { it.uppercaseChar() })
            if (field != null) {
                val converted = convert(value, field.genericType)
                // A null cannot be stored in a primitive field, so such a field keeps its default.
                // A non-primitive field is set to null, which overwrites any value its constructor
                // gave it.
                if (converted != null || !field.type.isPrimitive) field.set(model, converted)
                continue
            }
            // A property without a field of its name (a delegated one) is set through its setter.
            val setter = setter(cls, name) ?: continue
            // Unlike fields, a null converted value skips the setter call entirely.
            convert(value, setter.genericParameterTypes[0])?.let { setter.invoke(model, it) }
        }
        (model as? ResponseModel)?.apply {
            validate()
            onPrepare()
        }
        return model
    }

    // An element of a type this app does not know, where an element is expected, is read as such (the element
    // registry shows it as unknown, AEUnknownPresenter); another unknown type fails the read.
    private fun unknown(type: String, declared: Class<*>?): Any =
        if (declared == common.PresenterModel::class.java) UnknownElement(type) else throw RpcException(1001, "Unknown data type $type")

    /**
     * isAccessible lets classes with a private no-argument constructor be made too.
     */
    private fun create(cls: Class<*>): Any =
        cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /**
     * Walks from the class up through its superclasses, stopping before Object, so a subclass
     * field shadows a superclass field of the same name; static fields are ignored.
     */
    private fun field(cls: Class<*>, name: String): Field? {
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            c.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }
                ?.let { return it.apply { isAccessible = true } }
            c = c.superclass
        }
        return null
    }

    /**
     * Searches public methods, inherited ones included, for a one-argument method named after the
     * member, for example "color" gives "setColor"; among overloads the first one found is used.
     */
    private fun setter(cls: Class<*>, name: String): Method? {
        val setter = "set" + name.replaceFirstChar { it.uppercaseChar() }
        return cls.methods.firstOrNull { it.name == setter && it.parameterTypes.size == 1 }
    }

    /**
     * Shapes one JSON value to a Java type, recursing for wildcards, nested objects, maps and
     * lists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convert(value: Any?, type: Type): Any? {
        // Null stays null whatever the target, which the callers rely on to leave primitives and
        // setters alone.
        if (value == null) return null
        // A wildcard is read as its upper bound, for example a Kotlin List<PresenterModel> field,
        // seen as List<? extends PresenterModel>, gives PresenterModel elements. A parameterized
        // type maps to its raw class, and any other kind of type maps to Object, so plain values
        // pass through unchanged.
        val target = when (type) {
            is WildcardType -> return convert(value, type.upperBounds[0])
            is ParameterizedType -> type.rawType as Class<*>
            is Class<*> -> type
            else -> Any::class.java
        }
        // The last type argument is the element type of a List and the value type of a Map; Map
        // keys are not converted.
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.lastOrNull() ?: Any::class.java
        return when {
            // A JSON object bound for a non-map type becomes a nested model, with the target class
            // as the fallback when it carries no "data#type".
            value is Map<*, *> && !Map::class.java.isAssignableFrom(target) ->
                read(value["data#type"] as? String, value as Map<String, Any?>, target)
            // A LinkedHashMap keeps the members in the order the JSON gave them, and keys are
            // turned into strings.
            value is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to convert(v, argument) }
            // Each list item is converted to the element type, so a list of element objects
            // becomes a list of models.
            value is List<*> -> value.mapTo(ArrayList()) { convert(it, argument) }
            // Any scalar becomes its string form here, for example the boolean true becomes
            // "true".
            target == String::class.java -> value.toString()
            // Numbers are narrowed as Kotlin does, so 12.7 or "12.7" becomes 12 for an Int field.
            target == Int::class.javaObjectType || target == Int::class.javaPrimitiveType -> number(value).toInt()
            target == Long::class.javaObjectType || target == Long::class.javaPrimitiveType -> number(value).toLong()
            target == Double::class.javaObjectType || target == Double::class.javaPrimitiveType -> number(value).toDouble()
            target == Float::class.javaObjectType || target == Float::class.javaPrimitiveType -> number(value).toFloat()
            // Only the text "true", in any letter case, gives true; any other value, the number 1
            // included, gives false.
            target == Boolean::class.javaObjectType || target == Boolean::class.javaPrimitiveType -> value.toString().toBoolean()
            // Built from the string form, so the digits the value prints with are the digits kept.
            target == BigDecimal::class.java -> BigDecimal(value.toString())
            // Matches the constant name exactly and case-sensitively; first throws
            // NoSuchElementException when no constant has that name.
            target.isEnum -> target.enumConstants.first { (it as Enum<*>).name == value.toString() }
            else -> value
        }
    }

    /**
     * A string that is not a number makes the BigDecimal constructor throw NumberFormatException,
     * which ends the whole read.
     */
    private fun number(value: Any): Number = value as? Number ?: BigDecimal(value.toString())
}

/** An element of a type this app does not know, under its type name (o.ModelReader reads it so). */
class UnknownElement(private val type: String) : common.PresenterModel() {
    /**
     * Giving back the server's type name keeps this element's toString in line with the names the
     * type table is keyed by.
     */
    override fun toString(): String = type

    /**
     * Only the type name is written, and createFromParcel reads exactly that one string back, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type)

    companion object {
        // @JvmField exposes CREATOR as the static field the Parcelable mechanism looks up.
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownElement> {
            // If the parcel gives back a null string, it is replaced with "" so the type stays
            // non-null.
            override fun createFromParcel(parcel: Parcel) = UnknownElement(parcel.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<UnknownElement>(size)
        }
    }
}
