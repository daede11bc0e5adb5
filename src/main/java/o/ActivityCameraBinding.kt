/*
 * Binds a camera screen layout to a presenter and a view model, pushing texts, images and
 * visibilities to its views in executeBindings. Each setter marks a dirty bit and requests a
 * rebind, and executeBindings refreshes only the views whose inputs changed. A click on titleView
 * goes through ClickCallback to _internalCallbackOnClick. That handler grabs the preview frame as
 * a bitmap sized to the view, unbinds the image capture use case from the cameras and shows a
 * picture dialog, or shows a toast when there is no bitmap.
 */
package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import hr.telleza.android.jimba.mUCI.si.R

import java.util.ArrayList
import java.util.Arrays

/**
 * The bindings array has 17 slots, as requested from mapBindings; slots 8 to 16 are the views
 * listed in sViewsWithIds, so each index cast here must match that table.
 */
public class ActivityCameraBinding private constructor(
  bindingComponent: BindingComponent,
  root: View,
  bindings: Array<Any?>,
) : ActivityCameraBindingBase(
    bindingComponent,
    root,
    bindings[13] as LinearLayout?,
    bindings[12] as LinearLayout?,
    bindings[15] as ContainerLayout?,
    bindings[7] as TextButton?,
    bindings[14] as ImageView?,
    bindings[3] as ImageView?,
    bindings[10] as RecognizerCard?,
    bindings[4] as StyledTextView?,
    bindings[6] as StyledTextView?,
    bindings[5] as StyledTextView?,
    bindings[16] as ModeSwitch?,
    bindings[1] as StyledTextView?,
    bindings[9] as CameraToolbar?,
    bindings[8] as LinearLayout?,
    bindings[11] as CameraPreviewView?,
), ClickCallback.Listener {
  /**
   * Bit 1 means the presenter changed, bit 2 the view model, and bit 4 the initial full bind;
   * every read and write happens under synchronized(this).
   */
  private var dirtyFlags: Long = -1L

  private val rootLayout: ContainerLayout

  private val primaryText: StyledTextView

  /**
   * Created with source id 1; its clicks arrive at _internalCallbackOnClick.
   */
  private val callback: View.OnClickListener

  public constructor(bindingComponent: BindingComponent, root: View) :
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds))

  init {
    titleView.setTag(null)
    container.setTag(null)
    rootLayout = bindings[0] as ContainerLayout
    rootLayout.setTag(null)
    primaryText = bindings[2] as StyledTextView
    primaryText.setTag(null)
    recognizerView.setTag(null)
    secondaryText.setTag(null)
    thirdText.setTag(null)
    labelView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // listeners
    callback = ClickCallback(this, 1)
    // Replaces the all-ones starting value with only bit 4, so the first pass runs every block and
    // attaches the click listener once.
    synchronized(this) {
      dirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun executeBindings() {
    // Taking and clearing the flags under the lock means a setter called during binding sets fresh
    // bits and gets another pass instead of being lost.
    val dirtyFlags: Long = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val presenter = this.presenter
    val viewModel = this.viewModel
    var buttonText: String? = null

    // Bits 1 and 4: presenter texts.
    val presenterFlags = dirtyFlags and 5L
    var hintText: String? = null
    var labelText: String? = null
    var hasHintText = false
    var hasLabelText = false
    if (presenterFlags != 0L) {
      if (presenter != null) {
        hintText = presenter.hintText
        labelText = presenter.labelText
      }
      // A null presenter leaves both texts null, which later hides primaryText and labelView.
      hasHintText = hintText != null
      hasLabelText = labelText != null
    }

    // Bits 2 and 4: view model state.
    val viewModelFlags = dirtyFlags and 6L
    var image: RecognizerImage? = null
    var subtitle: String? = null
    var caption: String? = null
    var hasIndicator = false
    // A null view model or null uiState leaves every value null, so the texts and image are
    // cleared and the container is hidden.
    if (viewModelFlags != 0L) {
      val uiState = viewModel?.uiState
      var actionButton: ActionButtonState? = null
      var indicator: Int? = null
      if (uiState != null) {
        actionButton = uiState.actionButton
        indicator = uiState.indicator
        image = uiState.image
        subtitle = uiState.subtitle
        caption = uiState.caption
      }
      if (actionButton != null) {
        buttonText = actionButton.label
      }
      // Only whether indicator is non-null matters; it decides the container's visibility.
      hasIndicator = indicator != null
    }

    // The click listener is set only on the initial full bind, not on later presenter or
    // view-model changes.
    if ((dirtyFlags and 4L) != 0L) {
      titleView.setOnClickListener(callback)
    }
    if (viewModelFlags != 0L) {
      TextViewBindingAdapter.setText(titleView, buttonText)
      container.visibility = if (!hasIndicator) View.GONE else View.VISIBLE
      ImageViewBindingAdapter.bindImage(recognizerView, image)
      TextViewBindingAdapter.setText(secondaryText, subtitle)
      TextViewBindingAdapter.setText(thirdText, caption)
    }
    if (presenterFlags != 0L) {
      TextViewBindingAdapter.setText(primaryText, hintText)
      primaryText.visibility = if (!hasHintText) View.GONE else View.VISIBLE
      TextViewBindingAdapter.setText(labelView, labelText)
      labelView.visibility = if (!hasLabelText) View.GONE else View.VISIBLE
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  /**
   * Id 18 sets the presenter and id 20 the view model; any other id returns false and changes
   * nothing.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (18 == variableId) {
      setPresenter(variable as CameraPresenter?)
    }
    else if (20 == variableId) {
      setViewModel(variable as CameraFragment?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setPresenter(presenter: CameraPresenter?) {
    this.presenter = presenter
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(18)
    super.requestRebind()
  }

  public override fun setViewModel(viewModel: CameraFragment?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }

  /**
   * No observable fields are tracked, so field changes never cause a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Does nothing when no view model is set.
   */
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
    val viewModel = this.viewModel
    if (viewModel != null) {
      val binding = viewModel.binding
      val previewView = binding.viewFinder
      ThreadChecks.checkMainThread()
      val implementation = previewView.implementation
      var bitmap: Bitmap?
      if (implementation != null) {
        bitmap = implementation.previewBitmap()
        if (bitmap != null) {
          val transform = implementation.transform
          val parentView = implementation.parent
          val size = Size(parentView.width, implementation.parent.height)
          val layoutDirection = implementation.parent.layoutDirection
          // Crop and scale the preview frame to what the view shows.
          if (transform.surfaceCropRect != null && transform.resolution != null && transform.rotationDegrees != -1) {
            val matrix = transform.correctionMatrix()
            val surfaceRect = transform.transformedSurfaceRect(size, layoutDirection)
            val transformed = Bitmap.createBitmap(size.width, size.height, bitmap.config)
            val canvas = Canvas(transformed)
            val drawMatrix = Matrix()
            // The order matters: apply the correction matrix, scale from the camera resolution to
            // the surface rect, then move to its top-left. For example, a surface rect 1080 wide
            // over a resolution 1920 wide gives an x scale of 0.5625.
            drawMatrix.postConcat(matrix)
            drawMatrix.postScale(surfaceRect.width() / transform.resolution.width,
                surfaceRect.height() / transform.resolution.height)
            drawMatrix.postTranslate(surfaceRect.left, surfaceRect.top)
            canvas.drawBitmap(bitmap, drawMatrix, Paint(7))
            bitmap = transformed
          }
        }
      } else {
        bitmap = null
      }
      if (bitmap != null) {
        val cameraProvider = viewModel.cameraProvider
        // A one-element list holding only the view model's imageCapture.
        val useCases = Arrays.asList<CameraUseCase>(viewModel.imageCapture)
        ThreadChecks.checkMainThread()
        val repository = cameraProvider.lifecycleCameraRepository
        // Unbind the capture use case from every lifecycle camera that holds it.
        synchronized(repository.mLock) {
          for (key in repository.mCameraMap.keys) {
            val camera = repository.mCameraMap[key]!!
            val hadUseCases = !camera.getUseCases().isEmpty()
            synchronized(camera.mLock) {
              // retainAll narrows the list to the use cases this camera actually holds, so
              // removeUseCases gets only ones that are present.
              val toRemove = ArrayList<CameraUseCase>(useCases)
              toRemove.retainAll(camera.mCameraUseCaseAdapter.getUseCases())
              camera.mCameraUseCaseAdapter.removeUseCases(toRemove)
            }
            // This runs only when the removal took a camera from having use cases to having none.
            if (hadUseCases && camera.getUseCases().isEmpty()) {
              repository.RemoteActionCompatParcelizer(camera.getLifecycleOwner())
            }
          }
        }
        // After unbinding, the file name is stored under the key "fileName" before the dialog
        // opens. The first lambda saves the bitmap with false, and the second passes the dialog
        // result back to the view model.
        viewModel.onCaptureFinished()
        val fileName = viewModel.uiState.fileName
        viewModel.storeValue(fileName, "fileName")
        val dialog = PictureDialogs.create({ viewModel.savePicture(false, bitmap) },
            { viewModel.onPictureDialogResult(it) })
        val childFragmentManager = viewModel.childFragmentManager
        dialog.show(childFragmentManager)
      }
      // Reached when there is no preview implementation or it returned no bitmap.
      if (bitmap == null) {
        Toast.makeText(viewModel.context, "Error while taking picture: bitmap is null", Toast.LENGTH_SHORT).show()
      }
    }
  }

  companion object {
    /**
     * Maps view ids to binding slots 8 to 16, which the constructor casts by index.
     */
    private val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.topContainer, 8)
        put(R.id.toolbar, 9)
        put(R.id.recognizerCardView, 10)
        put(R.id.viewFinder, 11)
        put(R.id.bottomContainer, 12)
        put(R.id.bottom, 13)
        put(R.id.imgHintAction, 14)
        put(R.id.bottomSwitchLayout, 15)
        put(R.id.switchView, 16)
      }
    }
  }

}
