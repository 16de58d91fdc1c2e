/*
 * Builds the news screen as a vertical list. The fragment-scoped NewsViewModel fetches its data
 * once when created and publishes it through LiveData. Each time that list is published, a new
 * adapter is built from it and attached to the RecyclerView. The close icon triggers the
 * activity's back navigation.
 */
package com.evdedex.md.app.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.utility.Engine;

public class NewsFragment extends Fragment {

    private NewsViewModel newsViewModel;

    private ImageView Close;

    private RecyclerView.Adapter RecycleAdapter;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders scopes the instance to this fragment, so a recreated view reuses the
        // same view model and its already loaded list instead of fetching again.
        newsViewModel =
                ViewModelProviders.of(this).get(NewsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = root.findViewById(R.id.recycle_news);
        Close = root.findViewById(R.id.imageView59);

        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes never resize the list view itself, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // Bound to the view lifecycle, the observer is dropped when the view is destroyed, and a
        // new one receives the latest list at once.
        newsViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), arrayNews ->
        {
            // The whole adapter is replaced on every emission rather than updated in place.
            RecycleAdapter = new RecycleAdapter(arrayNews, getActivity(), getFragmentManager(), null, "", "", false, null);
            recyclerView.setAdapter(RecycleAdapter);
        });

        Close.setOnClickListener(view ->
        {
            getActivity().onBackPressed();
        });

        return root;
    }
}
