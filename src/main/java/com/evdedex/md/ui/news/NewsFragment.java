/*
 * Shows news events from NewsViewModel in a vertical RecyclerView and builds a new adapter each
 * time the LiveData emits; the close icon goes back through the activity.
 */
package com.evdedex.md.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

public class NewsFragment extends Fragment {

    private NewsViewModel newsViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView Close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        newsViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycle_news);
        Close = (ImageView)root.findViewById(R.id.imageView59);

        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that its own size does not depend on the adapter's
        // contents, which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // Observing with the view's lifecycle stops updates once the view is destroyed; when the
        // view is rebuilt while the ViewModel still exists, the last list is delivered again
        // without a new request.
        newsViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), arrayList -> {
            // The adapter is built with a false edit flag, and without the setType and setFragment
            // calls used on the shopping-list screen.
            RecycleAdapter = new RecycleAdapter(arrayList, getActivity(),getFragmentManager(),null,"","",false,null);
            recyclerView.setAdapter(RecycleAdapter);
        });



        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();

            }
        });

        return root;
    }


}
