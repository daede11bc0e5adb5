package app

/** The product state's model and the image and text types its binding reads, under the binding's names. */
typealias ProductStateModel = common.ProductStateModel
typealias ImageSource = o.ImageResponse
typealias AttributeString = model.StyledString
