/*
 * Shows the bookmark list using a BrowserViewModel shared with the parent fragment. onCreateView
 * gets the view model, inflates the data-binding layout and hands the view model to it. It also
 * gives the RecyclerView a vertical list layout and an adapter that starts empty. The binding
 * reference lives only between onCreateView and onDestroyView.
 */
package app.browse.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Link
import app.ui.binding.BookmarksBinding
import com.raltator.pivideodownloader.App

class BookmarksFragment : Fragment() {

    /**
     * "BookmarksFragment" has 17 characters, so no cut is made and the tag is
     * "Pi_BookmarksFragment".
     */
    companion object {
        // prefixed tag, name cut to 19 characters when longer than 20
        val TAG = "BookmarksFragment".let { name ->
            if (name.length > 20) "Pi_" + name.substring(0, 19) else "Pi_$name"
        }
    }


    private var binding: BookmarksBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent fragment owns the view model, so sibling fragments under the same parent get
        // the same instance. The factory is used only when that instance is first created. This
        // fails if the parent has no activity or the application is not an App.
        val browserViewModel = ViewModelProvider(requireParentFragment(), BrowserViewModel.ViewModelFactory((requireParentFragment().activity?.applicationContext as App).repository)).get(
            BrowserViewModel::class.java)
        binding = BookmarksBinding.inflate(inflater, container, false).apply {
            // With a lifecycle owner set, LiveData used in the layout's binding expressions can
            // update the views.
            this.lifecycleOwner = this@BookmarksFragment
            this.viewModel = browserViewModel
            this.recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter starts with an empty list.
            this.recyclerView.adapter = LinkAdapter(ArrayList<Link>(0), browserViewModel, 0)
        }


        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return binding!!.root

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to views that have been
        // destroyed, since the fragment can outlive its view.
        binding = null
    }


}
