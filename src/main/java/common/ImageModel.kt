package common

// The image element's model under the name its presenter uses.
typealias ImageModel = o.ImageResponse
