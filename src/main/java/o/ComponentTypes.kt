package o

// The components ComponentModule defines, each made from the argument its caller passes (and, for
// the content component, the shared content of the scope).

interface ComponentArgument

interface ContentArgument {
    interface Result
}

interface DetailArgument

interface SharedContent

class ArgumentComponent(val argument: ComponentArgument)

class ContentComponent(val argument: ContentArgument, val shared: SharedContent)

class ResultComponent(val result: ContentArgument.Result)

class DetailComponent(val argument: DetailArgument)
